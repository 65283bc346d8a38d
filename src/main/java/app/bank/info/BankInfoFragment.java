/*
 * Shows the user's bank account screen and switches it between a company and a personal account.
 * Once the binding exists, it observes a page loader built from the RepositoryViewModel's
 * repository. The loaded user sets allowEdit, which either arms the two section taps with confirm
 * dialogs or makes them show a warning. The bank info is then fetched, and the header, the two
 * icons and the child fragment in ln_content follow its type. A confirmed switch calls the server
 * and rebuilds the child on success.
 */
package app.bank.info;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.booking.data.CloudApi;
import app.event.FlagEventBus;
import app.parse.model.UserBankInfo;
import app.ui.binding2.FragmentBankInfoBinding;
import app.repository.IxtetiaPageLoader;
import app.repository.PhoneAuthRepository;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public final class BankInfoFragment extends BindingFragment<FragmentBankInfoBinding> {

    /**
     * Created on the first getValue() and kept in this fragment's own ViewModelStore, so it
     * survives configuration changes. The factory is BankInfoViewModelFactory.INSTANCE;
     * FactoryProducer's default factory is used only if INSTANCE is null.
     */
    public final Lazy<RepositoryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class),
        new ViewModelStoreProducer(new OwnerProducer(this)), this::getDefaultViewModelCreationExtras,
        BankInfoViewModelFactory.INSTANCE == null ? new FactoryProducer(new OwnerProducer(this), this) : BankInfoViewModelFactory.INSTANCE);

    /**
     * Returned by getBindingInflater; it calls FragmentBankInfoBinding.inflate with the inflater,
     * the parent and the attach flag.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentBankInfoBinding> bindingInflater = BankInfoInflater.INSTANCE;

    /**
     * Point at the most recent child placed in ln_content for each account type; every load or
     * switch replaces them with new instances.
     */
    public BankInfoFragment2 personalFragment;
    public CompanyBankInfoFragment companyFragment;

    /**
     * True when the user has not joined a salon; copied into each child's arguments as
     * extra_allow_edit.
     */
    public boolean allowEdit;

    /**
     * Set only when a loaded record has data available; switching accounts leaves it as it was.
     */
    public UserBankInfo bankInfo;

    /**
     * Emptied in onDestroyView through clearViewCache, so it holds nothing from a destroyed view.
     */
    public Map<Integer, View> viewCache44 = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBankInfoBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(FragmentBankInfoBinding binding) {
        // The first getValue() here creates the ViewModel. The observer is tied to the view
        // lifecycle, so it stops when the view is destroyed and is registered again with each new
        // binding.
        PhoneAuthRepository repository = viewModel.getValue().repository;
        BindingAdapters.toLiveData(new IxtetiaPageLoader(repository)).observe(
            getViewLifecycleOwner(),
            value -> onUserResponse((Resource<IxtetiaPageModel>) value)
        );
    }

    /**
     * Ordinal 2 carries the loaded page and ordinal 1 a failure; any other ordinal, or a null page
     * or user, leaves the screen unchanged.
     */
    private void onUserResponse(Resource<IxtetiaPageModel> resp) {
        // branches by the ordinal of the result status
        switch (resp.status.ordinal()) {
            case 2:
                final IxtetiaPageModel data = resp.data;
                if (data == null) {
                    return;
                }

                final TopIxtetia user = data.getUser();
                if (user == null) {
                    return;
                }

                // For example, hasJoinedSalon() true gives allowEdit false: both sections then
                // only show the salon warning, and children get extra_allow_edit false.
                allowEdit = !user.hasJoinedSalon();
                if (allowEdit) {
                    setSwitchClickable(true);
                    // The fetch is asynchronous, so onBankInfoLoaded runs after the listeners
                    // below are set.
                    CloudApi.getBankInfoOfIxtetia(this::onBankInfoLoaded);
                    // The left section leads to company. Tapping it while leftIcon is already
                    // selected does nothing; otherwise a confirm dialog asks first, and
                    // CompanySwitchListener makes the server call.
                    requireBinding().firstSection.setOnClickListener(v -> {
                        if (!requireBinding().leftIcon.isSelected()) {
                            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(buildMessage(R.string.do_you_want_to_switch_to_company_bank_account));
                            dialog.listener = new CompanySwitchListener(this);
                            dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
                        }
                    });

                    requireBinding().secondSection.setOnClickListener(v -> {
                        if (!requireBinding().rightIcon.isSelected()) {
                            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(buildMessage(R.string.do_you_want_to_switch_to_personal_bank_account));
                            dialog.listener = new PersonalSwitchListener(this);
                            dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
                        }
                    });
                } else {
                    setSwitchClickable(false);
                    CloudApi.getBankInfoOfIxtetia(this::onBankInfoLoaded);
                }
                break;
            case 1:
                showError(resp.exception);
                break;
        }
    }

    /**
     * Only false changes anything: both sections get one listener that shows the salon warning.
     * True leaves the current listeners in place, so the caller sets the editable ones itself.
     */
    public final void setSwitchClickable(boolean clickable) {
        if (!clickable) {
            View.OnClickListener clickListener = v -> {
                showMessageRes(R.string.warn_cannot_change_data_joined_salon);
            };
            requireBinding().secondSection.setOnClickListener(clickListener);
            requireBinding().firstSection.setOnClickListener(clickListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void onBankInfoLoaded(UserBankInfo bankInfo, ParseException e) {
        // The Parse callback can arrive after the fragment is detached; this guard keeps it from
        // updating a fragment that is gone.
        if (getActivity() == null || !BankInfoFragment.this.isAdded()) return;

        // The spinner is hidden before the error check, so it disappears on success and on failure
        // alike.
        ViewUtils.setVisibilityById(R.id.bank_info_pb_loading, requireBinding().getRoot(), false);
        if (e != null) {
            showError(e);
            return;
        }

        // A null record, or one without available data, goes to the else branch, which asks the
        // server to switch to PERSONAL.
        if (bankInfo != null && bankInfo.isDataAvailable()) {
            this.bankInfo = bankInfo;
            // An account number that is null or empty reveals thirdSection; this method only ever
            // makes it visible.
            if (TextUtils.isEmpty(bankInfo.getAccountNumber())) {
                requireBinding().thirdSection.setVisibility(View.VISIBLE);
            }
            String bankType = bankInfo.getString("type");
            // Any type other than exactly COMPANY, null included, is shown as personal. For
            // company the title is black, the subtitle gray and leftIcon selected; the personal
            // branch inverts all four.
            if (TextUtils.equals(bankType, "COMPANY")) {
                requireBinding().titleText.setTextColor(getColorCompat(R.color.black));
                requireBinding().subtitleText.setTextColor(getColorCompat(R.color.gray));
                requireBinding().leftIcon.setSelected(true);
                requireBinding().rightIcon.setSelected(false);

                CompanyBankInfoFragment oldFragment = CompanyBankInfoFragment.NONE;
                boolean allowEdit = BankInfoFragment.this.allowEdit;

                CompanyBankInfoFragment newFragment = new CompanyBankInfoFragment();
                Bundle args = new Bundle();
                // Only this load path passes the existing record to the child; the switch paths
                // pass just the edit flag.
                args.putParcelable("extra_user_bank_infor", bankInfo);
                args.putBoolean("extra_allow_edit", allowEdit);
                newFragment.setArguments(args);
                companyFragment = newFragment;

                // replace drops whatever child is in ln_content. commitAllowingStateLoss lets the
                // commit run even after state has been saved, but this change is lost if that
                // saved state is restored.
                getChildFragmentManager().beginTransaction().replace(R.id.ln_content, companyFragment).commitAllowingStateLoss();
            } else {
                requireBinding().titleText.setTextColor(getColorCompat(R.color.gray));
                requireBinding().subtitleText.setTextColor(getColorCompat(R.color.black));
                requireBinding().leftIcon.setSelected(false);
                requireBinding().rightIcon.setSelected(true);

                boolean allowEdit = BankInfoFragment.this.allowEdit;

                BankInfoFragment2 newFragment = new BankInfoFragment2();
                Bundle args = new Bundle();
                args.putParcelable("extra_user_bank_infor", bankInfo);
                args.putBoolean("extra_allow_edit", allowEdit);
                newFragment.setArguments(args);
                personalFragment = newFragment;

                getChildFragmentManager().beginTransaction().replace(R.id.ln_content, personalFragment).commitAllowingStateLoss();
            }
        } else {
            // The response and error of this call are not read: the personal child is shown with
            // only the edit flag whatever the outcome.
            CloudApi.switchBankForIxtetia("PERSONAL", (cloudResponse, ex) -> {
                // Checked again because this second callback can also arrive after detachment.
                if (getActivity() == null || !BankInfoFragment.this.isAdded()) return;

                requireBinding().thirdSection.setVisibility(View.VISIBLE);
                requireBinding().leftIcon.setSelected(false);
                requireBinding().rightIcon.setSelected(true);

                boolean allowEdit = BankInfoFragment.this.allowEdit;
                BankInfoFragment2 newFragment = new BankInfoFragment2();
                Bundle args = new Bundle();
                args.putBoolean("extra_allow_edit", allowEdit);
                newFragment.setArguments(args);

                personalFragment = newFragment;
                getChildFragmentManager().beginTransaction().replace(R.id.ln_content, personalFragment).commitAllowingStateLoss();
            });
        }
    }

    /**
     * Puts the chosen message in black, then a newline, then the deletion warning in red. For
     * example, "Switch?" and "Data will be deleted" give "Switch?\nData will be deleted" with only
     * the second line red.
     */
    public final CharSequence buildMessage(@StringRes int message) {
        Spannable span = new SpannableStringBuilder(getString(R.string.your_infor_here_will_be_delete));
        span.setSpan(new ForegroundColorSpan(getColorCompat(R.color.red)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder(getString(message));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the black span from spreading over the newline and the
        // red text appended after it.
        builder.setSpan(new ForegroundColorSpan(getColorCompat(R.color.black)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\n");
        builder.append(span);
        return builder;
    }

    /**
     * Receives the confirm dialog's result for the company tap and sends the server's answer to
     * onCompanySwitched on the held fragment.
     */
    public static final class CompanySwitchListener implements LocationGuideListener {
        public final BankInfoFragment fragment;

        public CompanySwitchListener(BankInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSkip(@NonNull String tag) {

        }

        /**
         * Nothing happens unless autoApply is true; then the keyboard is closed and the switch to
         * COMPANY is requested.
         */
        @Override
        public void onConfirm(@NonNull String tag, boolean autoApply, @NonNull Bundle result) {
            if (autoApply) {
                fragment.dismissKeyboard();
                CloudApi.switchBankForIxtetia("COMPANY", fragment::onCompanySwitched);
            }
        }
    }

    /**
     * Runs when the server answers the company switch. It also needs getView(), because it touches
     * the binding. dismissProgress runs before the error check, so the progress indicator closes
     * either way.
     */
    private void onCompanySwitched(Object cloudResponse, ParseException ex) {
        if (getActivity() == null || !isAdded() || getView() == null) return;
        dismissProgress();
        if (ex == null) {
            // FlagEventBus(false) goes to the default EventBus only on success.
            EventBus.getDefault().post(new FlagEventBus(false));
            requireBinding().thirdSection.setVisibility(View.VISIBLE);
            requireBinding().titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            requireBinding().subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
            requireBinding().leftIcon.setSelected(true);
            requireBinding().rightIcon.setSelected(false);

            CompanyBankInfoFragment oldFragment = CompanyBankInfoFragment.NONE;
            boolean allowEdit = BankInfoFragment.this.allowEdit;
            CompanyBankInfoFragment newFragment = new CompanyBankInfoFragment();
            Bundle args = new Bundle();
            // No record is passed, so the new company child starts without bank data and gets only
            // the edit flag.
            args.putBoolean("extra_allow_edit", allowEdit);
            newFragment.setArguments(args);

            companyFragment = newFragment;

            getChildFragmentManager().beginTransaction().replace(R.id.ln_content, companyFragment).commitAllowingStateLoss();
        } else {
            showError(ex);
        }
    }

    /**
     * Same as CompanySwitchListener, but it requests PERSONAL and ends in onPersonalSwitched.
     */
    public static final class PersonalSwitchListener implements LocationGuideListener {
        public final BankInfoFragment fragment;

        public PersonalSwitchListener(BankInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSkip(@NonNull String tag) {

        }

        @Override
        public void onConfirm(@NonNull String tag, boolean autoApply, @NonNull Bundle result) {
            if (autoApply) {
                fragment.dismissKeyboard();
                CloudApi.switchBankForIxtetia("PERSONAL", fragment::onPersonalSwitched);
            }
        }
    }

    /**
     * Personal counterpart of onCompanySwitched: the same guard, progress dismissal and event,
     * with a gray title, a black subtitle and rightIcon selected.
     */
    private void onPersonalSwitched(Object cloudResponse, ParseException ex) {
        if (getActivity() == null || !isAdded() || getView() == null) return;
        dismissProgress();
        if (ex == null) {
            EventBus.getDefault().post(new FlagEventBus(false));
            requireBinding().thirdSection.setVisibility(View.VISIBLE);
            requireBinding().titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
            requireBinding().subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            requireBinding().leftIcon.setSelected(false);
            requireBinding().rightIcon.setSelected(true);

            boolean allowEdit = BankInfoFragment.this.allowEdit;
            BankInfoFragment2 newFragment = new BankInfoFragment2();
            Bundle args = new Bundle();
            args.putBoolean("extra_allow_edit", allowEdit);
            newFragment.setArguments(args);
            personalFragment = newFragment;

            getChildFragmentManager().beginTransaction().replace(R.id.ln_content, personalFragment).commitAllowingStateLoss();
        } else {
            showError(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache44.clear();
    }

    // Static forms used by OwnerACallback, OwnerBCallback and FunctionCallbackAdapter.
    static void onCompanySwitched(BankInfoFragment fragment, Object cloudResponse, ParseException ex) {
        // Gives static callers access to the private instance method.
        fragment.onCompanySwitched(cloudResponse, ex);
    }

    static void onPersonalSwitched(BankInfoFragment fragment, Object cloudResponse, ParseException ex) {
        fragment.onPersonalSwitched(cloudResponse, ex);
    }

    /**
     * Same as the PERSONAL switch callback in the no-bank-info branch above.
     */
    static void onPersonalFallback(BankInfoFragment fragment, Object cloudResponse, ParseException ex) {
        if (fragment.getActivity() == null || !fragment.isAdded()) return;

        fragment.requireBinding().thirdSection.setVisibility(View.VISIBLE);
        fragment.requireBinding().leftIcon.setSelected(false);
        fragment.requireBinding().rightIcon.setSelected(true);

        BankInfoFragment2 newFragment = new BankInfoFragment2();
        Bundle args = new Bundle();
        // allowEdit is read when the server answers, not when the call was made.
        args.putBoolean("extra_allow_edit", fragment.allowEdit);
        newFragment.setArguments(args);

        fragment.personalFragment = newFragment;
        fragment.getChildFragmentManager().beginTransaction().replace(R.id.ln_content, fragment.personalFragment).commitAllowingStateLoss();
    }
}
