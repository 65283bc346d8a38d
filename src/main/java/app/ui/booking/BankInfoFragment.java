/*
 * Shows a sales summary backed by a NotificationViewModel and sends its taps to the sales
 * management, bank info and transfer history screens. The constructor sets up a lazily created
 * view model and the binding inflater. onCreate reads the fragment arguments, and onBindingCreated
 * wires the view model's click streams and a repository-backed resource stream to the static
 * handlers. onViewCreated decides whether the summary and a bank info reminder dialog appear.
 * Loaded sales data is kept in salesData and in two amount flags that onSalesClicked reads later,
 * while an EventBus subscription held from onStart to onDestroy toggles the summary layout.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.account.AppBaseActivity;
import app.util.BindingAdapters;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.dialog.ReminderDialog;
import app.event.FlagEventBus;
import app.notification.viewmodel.LiveResourceLoader;
import app.notification.viewmodel.NotificationRepository;
import app.notification.viewmodel.NotificationViewModel;
import app.ui.binding2.SalesBinding;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class BankInfoFragment extends BindingFragment<SalesBinding> {

    /**
     * Resolves on the first getViewModel call; the view model lives in this fragment's own
     * ViewModelStore, so it is kept across recreation for as long as that store is.
     */
    public final Lazy viewModelLazy;
    public final Function3<LayoutInflater, ViewGroup, Boolean, SalesBinding> bindingInflater;
    public Map<Integer, View> viewCache;
    /**
     * Raw map from the last loaded resource; it stays null until the first successful load and is
     * passed unchanged to the sales management screen.
     */
    public HashMap<String, Object> salesData;
    /**
     * Both flags are read from the fragment arguments in onCreate and stay false when the
     * arguments or their keys are absent.
     */
    public boolean showNumberUpdateBankInfo;
    public boolean allowEdit;
    /**
     * Null until a load succeeds; after that, true only when the matching map's "money" value is a
     * Number whose int value is above zero.
     */
    public Boolean hasNextAmount;
    public Boolean hasPreviousAmount;
    /**
     * Attached to the reminder dialog whether it is newly added or found again after recreation;
     * onSet opens the bank info screen and onLater does nothing here.
     */
    public final ReminderDialog.ReminderListener bankInfoListener = new ReminderDialog.ReminderListener() {
        @Override
        public void onSet() {
            startActivity(new Intent(getContext(), BankInfoActivity.class));
        }

        @Override
        public void onLater() {
        }
    };

    public BankInfoFragment() {
        super();
        // The factory comes from NotificationViewModelFactoryInitializer, built from the app-wide
        // notification repository; ownerProducer returns this fragment, so the store belongs to
        // the fragment itself.
        Function0 initializer = NotificationViewModelFactoryInitializer.INSTANCE;
        Function0 ownerProducer = new FragmentOwnerProducer(this);
        Function0 factoryProducer;

        if (initializer != null) {
            factoryProducer = initializer;
        } else {
            factoryProducer = new ViewModelFactoryProducer(ownerProducer, this);
        }

        // createViewModelLazy does not build the view model here; it holds the store,
        // creation-extras and factory producers until getValue is first called.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer
        );
        this.bindingInflater = SalesBindingInflater.INSTANCE;
        // Emptied whenever the view is torn down in onDestroyView, and on clearViewCache.
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SalesBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(SalesBinding binding) {
        // Throws if the binding is null, before any observer is attached.
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Setting the lifecycle owner lets LiveData used by the layout's binding expressions
        // update the views while the view lifecycle is active.
        binding.setSalesSummary(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        NotificationViewModel viewModel = getViewModel();
        // Each click stream is tied to the view lifecycle owner; the event is cast to Integer and
        // passed, with this fragment, to the static handler.
        viewModel.resultState.observeClicks(getViewLifecycleOwner(),
                event -> onSalesClicked(this, (Integer) event));
        viewModel.errorState.observeClicks(getViewLifecycleOwner(),
                event -> onBankInfoClicked(this, (Integer) event));
        viewModel.loadState.observeClicks(getViewLifecycleOwner(),
                event -> onTransferHistoryClicked(this, (Integer) event));
        NotificationRepository repository = getViewModel().repository;
        // This stream drives onSalesStateChanged, which toggles the loading indicator, reports
        // errors and stores the loaded sales data.
        BindingAdapters.asLiveData(new LiveResourceLoader(repository))
                .observe(getViewLifecycleOwner(), result -> onSalesStateChanged(this, (Resource) result));
    }

    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel)viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the arguments read as false, so without them the summary stays hidden
        // and editing is off.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showNumberUpdateBankInfo = arguments.getBoolean("extra_show_number_update_bank_info");
            allowEdit = arguments.getBoolean("extra_allow_edit");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so the subscription also stays active between onStop
        // and onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Subscribe
    public final void onEvent(FlagEventBus updateBankInfoEventBus) {
        Intrinsics.checkNotNullParameter(updateBankInfoEventBus, "updateBankInfoEventBus");
        // A post with flag true hides the summary layout and flag false shows it; checkNotNull
        // throws if the binding field is null when the event arrives.
        if (updateBankInfoEventBus.flag) {
            SalesBinding binding = (SalesBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.summaryLayout.setVisibility(View.GONE);
        } else {
            SalesBinding binding = (SalesBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a later onStart, after the fragment comes back to the
        // foreground, from registering this subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With the flag set, the summary is shown and the reminder dialog is reused or created;
        // without it, the summary is hidden and no dialog is shown.
        if (showNumberUpdateBankInfo) {
            SalesBinding binding = (SalesBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.summaryLayout.setVisibility(View.VISIBLE);
            // A dialog recreated by the child fragment manager comes back without its listener
            // field, so it is found by its class-name tag and given the listener again instead of
            // adding a second dialog.
            ReminderDialog restored = (ReminderDialog) getChildFragmentManager()
                    .findFragmentByTag(ReminderDialog.class.getSimpleName());
            if (restored != null) {
                restored.listener = bankInfoListener;
            } else if (this.getActivity() != null) {
                ReminderDialog dialog = new ReminderDialog();
                dialog.listener = bankInfoListener;
                FragmentManager fragmentManager = getChildFragmentManager();
                String simpleName = ReminderDialog.class.getSimpleName();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(dialog, simpleName);
                // Allowing state loss avoids an exception when the state has already been saved,
                // at the cost that the added dialog may not be restored.
                transaction.commitAllowingStateLoss();
            }
        } else {
            SalesBinding binding = (SalesBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.summaryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public static final void onSalesStateChanged(
            BankInfoFragment fragment,
            Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 0: loading, 1: error, 2: loaded
        switch (resource.status.ordinal()) {
            // Shows the loading indicator over the whole binding root until an error or loaded
            // status arrives.
            case 0:
                SalesBinding binding = (SalesBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewUtils.setLoadingVisible(binding.getRoot(), true);
                break;
            // Hides the indicator and hands the resource's exception to showError; salesData and
            // both flags keep their previous values.
            case 1:
                SalesBinding binding2 = (SalesBinding) fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ViewUtils.setLoadingVisible(binding2.getRoot(), false);
                fragment.showError(resource.exception);
                break;
            case 2:
                SalesBinding binding3 = (SalesBinding) fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ViewUtils.setLoadingVisible(binding3.getRoot(), false);
                // resource.data must be a HashMap or null; a null payload stores null in salesData
                // and leaves both flags as they were.
                fragment.salesData = (HashMap<String, Object>) resource.data;
                HashMap<String, Object> data = fragment.salesData;
                if (data != null) {
                    NotificationViewModel viewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Example: amountNext {"money": 1500} gives intValue 1500 and hasNextAmount
                    // true; money 0, 0.5 (intValue 0), a String, a missing key or a non-map
                    // amountNext all give false.
                    Object nextAmount = data.get("amountNext");
                    HashMap<String, Object> it = nextAmount instanceof HashMap ?
                            (HashMap<String, Object>) nextAmount : null;
                    Object money = it != null ? it.get("money") : null;
                    boolean hasAmount = false;
                    if (money != null && money instanceof Number) {
                        Number n = (Number)money;
                        int showMoney = n.intValue();
                        if (showMoney > 0)
                            hasAmount = true;
                    }

                    fragment.hasNextAmount = Boolean.valueOf(hasAmount);
                    viewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Same check for amountPrevious; hasAmount is reset to false first so the
                    // next-amount result cannot carry over.
                    Object amountPrevious = data.get("amountPrevious");
                    it = amountPrevious instanceof HashMap ?
                            (HashMap<String, Object>) amountPrevious : null;
                    money = it != null ? it.get("money") : null;
                    hasAmount = false;
                    if (money != null && money instanceof Number) {
                        Number n = (Number)money;
                        int showMoney = n.intValue();
                        if (showMoney > 0)
                            hasAmount = true;
                    }

                    fragment.hasPreviousAmount = Boolean.valueOf(hasAmount);
                    break;
                }
        }
    }

    public static final void onSalesClicked(BankInfoFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With editing rights, sales management opens directly; otherwise it opens only when
        // either flag is TRUE, and null flags before the first load count as false. Example:
        // allowEdit false, hasNextAmount TRUE and hasPreviousAmount FALSE opens it with the
        // current salesData, while both null shows the browsable-only message.
        if (fragment.allowEdit) {
            AppBaseActivity mainActivity = fragment.getMainActivity();
            CustomActivity.ScreenType screenType = CustomActivity.ScreenType.SALES_MANAGEMENT;
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_sales_data", fragment.salesData);
            CustomActivity.startScreen(mainActivity, screenType, bundle);
        } else if (Intrinsics.areEqual(fragment.hasNextAmount, Boolean.TRUE)
                || Intrinsics.areEqual(fragment.hasPreviousAmount, Boolean.TRUE)) {
            AppBaseActivity mainActivity = fragment.getMainActivity();
            CustomActivity.ScreenType screenType = CustomActivity.ScreenType.SALES_MANAGEMENT;
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_sales_data", fragment.salesData);
            CustomActivity.startScreen(mainActivity, screenType, bundle);
        } else {
            fragment.showMessageRes(R.string.message_function_browsable_sm);
        }
    }

    public static final void onBankInfoClicked(BankInfoFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Without editing rights, the bank info screen is not opened and a warning message is
        // shown instead.
        if (fragment.allowEdit) {
            Intent intent = new Intent(fragment.getContext(), BankInfoActivity.class);
            fragment.startActivity(intent);
        } else {
            fragment.showMessageRes(R.string.warn_cannot_change_data_joined_salon);
        }
    }

    public static final void onTransferHistoryClicked(BankInfoFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens transfer history whatever allowEdit or the loaded data say.
        Intent intent = new Intent(fragment.getContext(), TransferHistoryActivityKt.class);
        fragment.startActivity(intent);
    }
}
