/*
 * Screen for viewing and changing the cancel policy. Once the binding exists it runs
 * CheckCanEditCancelPolicy on SettingSoldaDexViewModel and stores the answer in policyEditable. It
 * then loads config options through ConfigViewModel and checks the radio button matching the
 * stored policy name. Both view models are created lazily in this fragment's own ViewModelStore
 * through the small function classes of this package. policyEditable decides whether the three
 * radios are wired to onClick or disabled, and it feeds the allowed flags set by
 * selectPolicyRadio. A tap opens a confirm dialog, and only a confirmed, successful update
 * reapplies the policy.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.ui.binding2.FragmentSettingCancelPolicyBinding;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.viewmodel.ConfigViewModel;
import app.soldadex.coroutines.CheckCanEditCancelPolicy;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Acts as the click listener for the three policy radio buttons itself, so onClick tells them
 * apart by identity.
 */
public final class CancelPolicyFragment extends BindingFragment<FragmentSettingCancelPolicyBinding>
        implements View.OnClickListener {
    /**
     * Starts true and is overwritten by the first successful edit check, where null data counts as
     * false; selectPolicyRadio reads it when setting the allowed flags.
     */
    public boolean policyEditable = true;

    /**
     * Resolved on first getValue, which happens in onBindingCreated; building the view model reads
     * the fragment's ViewModelStore, so the fragment must be attached by then.
     */
    public final Lazy soldaDexViewModel;

    /**
     * Holds ConfigViewModel, used both to load the current options and, in the confirm handler, to
     * reach its repository for updates.
     */
    public final Lazy cancelPolicyViewModel;

    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingCancelPolicyBinding> bindingInflater;

    /**
     * Only ever emptied, through clearViewCache and therefore onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public CancelPolicyFragment() {
        // The fragment's default factory is only used when no provider is given
        Function0 componentProvider = CancelPolicyComponentProvider.INSTANCE;
        CancelPolicySoldaDexOwner soldaDexOwner = new CancelPolicySoldaDexOwner(this);
        // Arguments are the view model class, the store supplier, the creation-extras supplier and
        // the factory supplier; nothing is built until getSoldaDexViewModel first runs.
        soldaDexViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingSoldaDexViewModel.class),
                new CancelPolicySoldaDexStore(soldaDexOwner), this::getDefaultViewModelCreationExtras,
                componentProvider == null
                        ? new CancelPolicySoldaDexFactory(soldaDexOwner, this)
                        : componentProvider);
        Function0 configFactory = CancelPolicyConfigFactory.INSTANCE;
        CancelPolicyOwner cancelPolicyOwner = new CancelPolicyOwner(this);
        // Same construction for ConfigViewModel, with CancelPolicyConfigFactory as the factory
        // supplier and CancelPolicyOwner as the store owner.
        cancelPolicyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ConfigViewModel.class),
                new CancelPolicyStore(cancelPolicyOwner), this::getDefaultViewModelCreationExtras,
                configFactory == null
                        ? new CancelPolicyFactory(cancelPolicyOwner, this)
                        : configFactory);
        bindingInflater = CancelPolicyInflater.INSTANCE;
        viewCache = new LinkedHashMap<>();
    }

    public final SettingSoldaDexViewModel getSoldaDexViewModel() {
        return (SettingSoldaDexViewModel) soldaDexViewModel.getValue();
    }

    public static final CancelPolicyFragment newInstance() {
        CancelPolicyFragment fragment = new CancelPolicyFragment();
        // Gives the new fragment an empty arguments bundle, so getArguments is non-null.
        fragment.setArguments(Bundle.EMPTY);
        return fragment;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingCancelPolicyBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(FragmentSettingCancelPolicyBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.setViewModel(getSoldaDexViewModel());
        // Uses the view's lifecycle, so bound LiveData stops updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        SettingSoldaDexViewModel model = getSoldaDexViewModel();
        // Each emission is handled as a Resource by status ordinal: 0 shows loading, 1 hides it
        // and shows the exception, and 2 carries the edit answer; any other ordinal is ignored.
        BindingAdapters.<Boolean>launchLiveData(model, (sink, cont) -> new CheckCanEditCancelPolicy(model).invoke(sink, cont))
                .observe(getViewLifecycleOwner(), result -> {
            Resource resource = (Resource) result;
            int ordinal = resource.status.ordinal();
            if (ordinal == 0) {
                showLoading();
            } else if (ordinal == 1) {
                hideLoading();
                showError(resource.exception);
            } else if (ordinal == 2) {
                Boolean canEdit = (Boolean) resource.data;
                // A missing answer is treated as not editable, so the radios end up disabled.
                policyEditable = canEdit == null ? false : canEdit;
                binding.setRefundAllowed(policyEditable);
                ((ConfigViewModel) cancelPolicyViewModel.getValue())
                        .loadConfigOptions().observe(getViewLifecycleOwner(), result1 -> {
                    Resource resource1 = (Resource) result1;
                    int configOrdinal = resource1.status.ordinal();
                    if (configOrdinal == 1) {
                        hideLoading();
                        showError(resource1.exception);
                    } else if (configOrdinal == 2) {
                        hideLoading();
                        Object data = resource1.data;
                        // A success without data throws here instead of leaving the screen half
                        // built.
                        Intrinsics.checkNotNull(data);
                        ConfigOptions options = (ConfigOptions) data;
                        // Undoes the INVISIBLE set in onViewCreated, so the screen appears only
                        // once the options have loaded.
                        requireView().setVisibility(View.VISIBLE);
                        ConfigOptions.CancelPolicyType cancelPolicy = options.getCancelPolicy();
                        // With no stored policy or no name, no radio is checked and the allowed
                        // flags keep their earlier values.
                        if (cancelPolicy != null) {
                            String name = cancelPolicy.getName();
                            if (name != null) {
                                selectPolicyRadio(name);
                            }
                        }
                        // Both branches read this.binding again and throw if the view was torn
                        // down before the options arrived.
                        if (policyEditable) {
                            ViewBinding binding1 = this.binding;
                            Intrinsics.checkNotNull(binding1);
                            ((FragmentSettingCancelPolicyBinding) binding1).radioFlexible.setOnClickListener(this);
                            ViewBinding binding2 = this.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((FragmentSettingCancelPolicyBinding) binding2).radioModerate.setOnClickListener(this);
                            ViewBinding binding3 = this.binding;
                            Intrinsics.checkNotNull(binding3);
                            ((FragmentSettingCancelPolicyBinding) binding3).radioStrict.setOnClickListener(this);
                        } else {
                            ViewBinding binding4 = this.binding;
                            Intrinsics.checkNotNull(binding4);
                            ((FragmentSettingCancelPolicyBinding) binding4).radioFlexible.setEnabled(false);
                            ViewBinding binding5 = this.binding;
                            Intrinsics.checkNotNull(binding5);
                            ((FragmentSettingCancelPolicyBinding) binding5).radioModerate.setEnabled(false);
                            ViewBinding binding6 = this.binding;
                            Intrinsics.checkNotNull(binding6);
                            ((FragmentSettingCancelPolicyBinding) binding6).radioStrict.setEnabled(false);
                        }
                    }
                });
                // Runs right after the config request starts, without waiting for it; when editing
                // is blocked, each event from eventChannel.observeClicks shows the cannot-change
                // warning.
                if (!policyEditable) {
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    getSoldaDexViewModel().eventChannel
                            .observeClicks(viewLifecycleOwner, integer -> showMessageRes(R.string.warn_cannot_change_data_joined_salon));
                }
            }
        });
    }

    /**
     * Checks exactly one radio for the given policy and sets the three allowed flags: the flag
     * tied to that policy is forced true and the other two follow policyEditable. The mapping is
     * HARD to radioFlexible, NORMAL to radioModerate and SOFT to radioStrict, the same as in
     * onClick. Example: SOFT with policyEditable false checks radioStrict and sets cancel false,
     * late cancel false and no-show true. Any other string returns with nothing changed. The view
     * binding must exist and type must be non-null.
     */
    public final void selectPolicyRadio(String type) {
        FragmentSettingCancelPolicyBinding binding;
        // Dispatches on the string's hash, then each case confirms with equals, so a different
        // string that shares a hash also returns unchanged.
        switch (type.hashCode()) {
            case 2210027:
                if (!type.equals("HARD")) {
                    return;
                }
                binding = (FragmentSettingCancelPolicyBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                binding.radioFlexible.setChecked(true);
                binding.radioModerate.setChecked(false);
                binding.radioStrict.setChecked(false);
                binding.setCancelAllowed(true);
                binding.setLateCancelAllowed(policyEditable);
                binding.setNoShowAllowed(policyEditable);
                return;
            case 2550826:
                if (!type.equals("SOFT")) {
                    return;
                }
                binding = (FragmentSettingCancelPolicyBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioFlexible.setChecked(false);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioModerate.setChecked(false);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioStrict.setChecked(true);
                binding.setCancelAllowed(policyEditable);
                binding.setLateCancelAllowed(policyEditable);
                binding.setNoShowAllowed(true);
                return;
            case -1986416409:
                if (!type.equals("NORMAL")) {
                    return;
                }
                binding = (FragmentSettingCancelPolicyBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioFlexible.setChecked(false);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioModerate.setChecked(true);
                ((FragmentSettingCancelPolicyBinding) this.binding).radioStrict.setChecked(false);
                binding.setCancelAllowed(policyEditable);
                binding.setLateCancelAllowed(true);
                binding.setNoShowAllowed(policyEditable);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the confirmation text by inserting the label for the given policy into the shared
     * confirm template; an unknown type still opens the dialog, with an empty message. On confirm
     * it sends cancelPolicy=type through the ConfigViewModel repository and, on success, reapplies
     * the radios with selectPolicyRadio. Skipping leaves the radios as onClick restored them.
     */
    public final void showConfirmDialog(String type) {
        String confirmMessage;
        switch (type.hashCode()) {
            case 2210027:
                if (type.equals("HARD")) {
                    confirmMessage = getString(R.string.mgs_confirm_change_setting_cancel_policy,
                            getString(R.string.label_cancel_policy_hard));
                    Intrinsics.checkNotNullExpressionValue(confirmMessage, "getString(R.string.mgs_c\u2026abel_cancel_policy_hard))");
                    break;
                }
                confirmMessage = "";
                break;
            case 2550826:
                if (type.equals("SOFT")) {
                    confirmMessage = getString(R.string.mgs_confirm_change_setting_cancel_policy,
                            getString(R.string.label_cancel_policy_soft));
                    Intrinsics.checkNotNullExpressionValue(confirmMessage, "getString(R.string.mgs_c\u2026abel_cancel_policy_soft))");
                    break;
                }
                confirmMessage = "";
                break;
            case -1986416409:
                if (type.equals("NORMAL")) {
                    confirmMessage = getString(R.string.mgs_confirm_change_setting_cancel_policy,
                            getString(R.string.label_cancel_policy_normal));
                    Intrinsics.checkNotNullExpressionValue(confirmMessage, "getString(R.string.mgs_c\u2026el_cancel_policy_normal))");
                    break;
                }
                confirmMessage = "";
                break;
            default:
                confirmMessage = "";
                break;
        }
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, confirmMessage, true);
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean confirm, Bundle result) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(result, "result");
                if (confirm) {
                    ConfigViewModel viewModel = (ConfigViewModel) cancelPolicyViewModel.getValue();
                    Intrinsics.checkNotNullParameter(type, "policyType");
                    // Each confirmation creates a new LiveData and observer, bound to the view
                    // lifecycle so they stop with the view.
                    LiveData data = viewModel.repository.updateConfig("cancelPolicy", type);
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    data.observe(viewLifecycleOwner, (Observer<Resource>) resource -> {
                        // Same 0, 1, 2 status handling as in onBindingCreated, but it uses the
                        // main activity's loading indicator.
                        int ordinal = resource.status.ordinal();
                        if (ordinal == 0) {
                            getMainActivity().showLoading();
                        } else if (ordinal == 1) {
                            getMainActivity().hideLoading();
                            showError(resource.exception);
                        } else if (ordinal == 2) {
                            getMainActivity().hideLoading();
                            selectPolicyRadio(type);
                        }
                    });
                }
            }

            @Override
            public void onSkip(String tag) {
                Intrinsics.checkNotNullParameter(tag, "tag");
            }
        };
        // Back press and touches outside the dialog cannot dismiss it.
        dialog.setCancelable(false);
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // A RadioButton is already checked when its click arrives. This handler keeps the tapped
        // button checked only if neither of the other two is checked, then asks to confirm the
        // matching policy. A view that is none of the three does nothing.
        Intrinsics.checkNotNullParameter(view, "view");
        // The tapped button is toggled back until the change is confirmed
        FragmentSettingCancelPolicyBinding binding = (FragmentSettingCancelPolicyBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        if (Intrinsics.areEqual(view, binding.radioFlexible)) {
            FragmentSettingCancelPolicyBinding binding1 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding1);
            RadioButton radioButton = binding1.radioFlexible;
            FragmentSettingCancelPolicyBinding binding2 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding2);
            // Example: with radioModerate checked, tapping radioFlexible unchecks it again and
            // opens the HARD dialog; with nothing else checked, it stays checked.
            radioButton.setChecked(!(binding2.radioModerate.isChecked() || binding2.radioStrict.isChecked()));
            showConfirmDialog("HARD");
            return;
        }
        FragmentSettingCancelPolicyBinding binding1 = (FragmentSettingCancelPolicyBinding) this.binding;
        Intrinsics.checkNotNull(binding1);
        if (Intrinsics.areEqual(view, binding1.radioModerate)) {
            FragmentSettingCancelPolicyBinding binding2 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding2);
            RadioButton radioButton = binding2.radioModerate;
            FragmentSettingCancelPolicyBinding binding3 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding3);
            radioButton.setChecked(!(binding3.radioFlexible.isChecked() || binding3.radioStrict.isChecked()));
            showConfirmDialog("NORMAL");
            return;
        }
        FragmentSettingCancelPolicyBinding binding2 = (FragmentSettingCancelPolicyBinding) this.binding;
        Intrinsics.checkNotNull(binding2);
        if (Intrinsics.areEqual(view, binding2.radioStrict)) {
            FragmentSettingCancelPolicyBinding binding3 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding3);
            RadioButton radioButton = binding3.radioStrict;
            FragmentSettingCancelPolicyBinding binding4 = (FragmentSettingCancelPolicyBinding) this.binding;
            Intrinsics.checkNotNull(binding4);
            radioButton.setChecked(!(binding4.radioFlexible.isChecked() || binding4.radioModerate.isChecked()));
            showConfirmDialog("SOFT");
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache each time the view is destroyed, because the fragment instance can
        // outlive its view.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().setTitle(R.string.label_menu_cancel_policy_setting);
        // Kept invisible until the config options load successfully in onBindingCreated.
        requireView().setVisibility(View.INVISIBLE);
    }
}
