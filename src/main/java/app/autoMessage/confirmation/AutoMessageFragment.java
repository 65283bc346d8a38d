/*
 * Shows and saves the auto message sent after a reservation is confirmed. Once the binding exists,
 * the fragment runs SoldaDexCheckCoroutine. A successful check sets AutoMessageViewModel's
 * focusState and then starts IxtetiaMessageBookedCoroutine, whose loaded message sets the switch
 * and the view model. Turning the switch on either opens InputAutoMessageFragment or saves at
 * once, and turning it off asks for confirmation first. Each save goes through sendMessage, which
 * passes the text and the current switch state to SetIxtetiaMessageBookingCoroutine and handles
 * the result in onAutoMessageSaved.
 */
package app.autoMessage.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.AutoMessage;
import jp.co.calralix.sybetix.view.fragment.reservation.auto.message.confirmation.AutoMessageConfirmationFragmentObserveEvents2;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;
import jp.sybetix.app.android.R;

import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.booking.data.AnalyticsEvent;
import app.event.AutoMessageSettingEventBus;
import app.util2.AnalyticsTracker;
import app.sybetix.viewmodel.coroutines.SoldaDexCheckCoroutine;
import app.sybetix.viewmodel.coroutines.IxtetiaMessageBookedCoroutine;
import app.sybetix.viewmodel.coroutines.SetIxtetiaMessageBookingCoroutine;
import app.account.AppBaseActivity;
import app.ui.binding2.FragmentAutoMessageReservationConfirmationBinding;
import app.data.model.Resource;

import org.greenrobot.eventbus.EventBus;

import app.util.BindingAdapters;

/**
 * Screen for the auto message sent after a reservation is confirmed: a switch plus message text,
 * saved through SetIxtetiaMessageBookingCoroutine. A non-null switch tag marks a change made in
 * code, so the checked listener skips it.
 */
public final class AutoMessageFragment extends HiltBindingFragment {
    /**
     * Resolved on the first call to getUserConfigViewModel. Its store and factory come from
     * ParentFragmentProvider, which returns this same fragment, so the model lives in this
     * fragment's ViewModelStore.
     */
    public final Lazy userConfigViewModelLazy;
    /**
     * Resolved on the first call to getAutoMessageViewModel and also scoped to this fragment
     * through FragmentProvider. StubSetupAction and every observer below get this one instance.
     */
    public final Lazy autoMessageViewModelLazy;
    /**
     * Emptied in onDestroyView and in clearViewCache.
     */
    public Map<Integer, View> findViewCache;

    public AutoMessageFragment() {
        super();

        // The store comes from the owner's ViewModelStore and the factory from the owner's default
        // factory, falling back to this fragment's own. The creation extras come from this
        // fragment.
        ParentFragmentProvider userConfigOwner = new ParentFragmentProvider(this);
        userConfigViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserConfigViewModel.class),
                new ViewModelStoreProvider(userConfigOwner), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProvider(userConfigOwner, this)
        );

        FragmentProvider autoMessageOwner = new FragmentProvider(this);
        autoMessageViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AutoMessageViewModel.class),
                new ViewModelStoreSupplier(autoMessageOwner), this::getDefaultViewModelCreationExtras,
                new ViewModelFactorySupplier(autoMessageOwner, this)
        );
        findViewCache = new LinkedHashMap<>();
    }

    /**
     * launchWhenResumed starts the block only once this fragment's lifecycle is at least resumed,
     * and suspends it while it is not. The dialogs below call this from their dismiss and negative
     * paths.
     */
    public static final void launchOnResumed(AutoMessageFragment fragment) {
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> new HideKeyboardCoroutine(fragment).execute(continuation));
    }

    /**
     * Handles each update of the SoldaDex check. Ordinal 0 shows the divider view. Ordinal 1 hides
     * it and passes resource.exception to showError. Ordinal 2 stores the result and starts the
     * message load. Any other ordinal is ignored.
     */
    public static final void onSoldaDexChecked(AutoMessageFragment fragment, Resource resource) {
        int ordinal = resource.status.ordinal();
        boolean enabled = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Boolean data = (Boolean) resource.data;
                    // Null data counts as false, so a check that returns no data keeps the switch
                    // off when the message loads.
                    if (data != null) {
                        enabled = data;
                    }
                    AutoMessageViewModel viewModel = fragment.getAutoMessageViewModel();
                    viewModel.focusState.setValue(enabled);
                    // Only a false result writes enabledState; a true result leaves its current
                    // value alone.
                    if (!enabled) {
                        viewModel.enabledState.setValue(Boolean.FALSE);
                    }
                    UserConfigViewModel model = fragment.getUserConfigViewModel();
                    // enabled is reassigned above and cannot be captured by the lambda, so its
                    // final value is copied here.
                    boolean soldaDexEnabled = enabled;
                    // The message load starts only after a successful check, so
                    // onAutoMessageLoaded always receives the check result. For example, a check
                    // returning true followed by an enabled loaded message turns the switch on.
                    BindingAdapters.resourceLiveData(model, new IxtetiaMessageBookedCoroutine(model, null))
                            .observe(fragment.getViewLifecycleOwner(),
                                    value -> onAutoMessageLoaded(fragment, soldaDexEnabled, (Resource) value));
                }
            } else {
                View pbLoading = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).divider;
                pbLoading.setVisibility(View.GONE);
                fragment.showError(resource.exception);
            }
        } else {
            View pbLoading = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).divider;
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The switch ends up on only when the loaded message is enabled and soldaDexEnabled is
     * true. Null data leaves the switch and the view model untouched, but the spinner is still
     * hidden.
     */
    public static final void onAutoMessageLoaded(AutoMessageFragment fragment, boolean soldaDexEnabled, Resource resource) {
        int ordinal = resource.status.ordinal();
        boolean checked = false;
        // Uses the same ordinal handling as onSoldaDexChecked, except that ordinal 2 hides the
        // divider view before reading the data.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    View pbLoading = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).divider;
                    pbLoading.setVisibility(View.GONE);
                    AutoMessage autoMessage = (AutoMessage) resource.data;
                    if (autoMessage != null) {
                        SwitchCompat swAutoMessage = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).switchToggle;
                        if (autoMessage.isAutoMessageEnabled() && soldaDexEnabled) {
                            checked = true;
                        }
                        // The tag marks a change made in code, so the checked listener skips it
                        if (swAutoMessage.isChecked() != checked) {
                            swAutoMessage.setTag(Boolean.TRUE);
                            swAutoMessage.setChecked(checked);
                        }
                        // Runs after the switch is set, whether or not the switch changed, so the
                        // view model holds the loaded message even when the switch stays off.
                        fragment.getAutoMessageViewModel().updateMessage(autoMessage);
                    }
                }
            } else {
                View pbLoading = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).divider;
                pbLoading.setVisibility(View.GONE);
                fragment.showError(resource.exception);
            }
        } else {
            View pbLoading = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).divider;
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens InputAutoMessageFragment prefilled with content. A submitted text goes through
     * onMessageEntered to sendMessage, and closing the dialog runs launchOnResumed.
     */
    public static final void onEditMessage(AutoMessageFragment fragment, String content) {
        TextSubmitListener listener = message -> onMessageEntered(fragment, message);
        InputAutoMessageFragment dialog = new InputAutoMessageFragment();
        dialog.listener = listener;
        dialog.initialText = content;
        dialog.onDismissCallback = () -> {
            launchOnResumed(fragment);
            return Unit.INSTANCE;
        };
        AppBaseActivity mainActivity = fragment.getMainActivity();
        // Without a main activity the dialog is built but never shown, so nothing is saved.
        if (mainActivity != null) {
            mainActivity.showDialogFragment(dialog, InputAutoMessageFragment.class.getSimpleName(), true);
        }
    }

    public static final void onMessageEntered(AutoMessageFragment fragment, String message) {
        fragment.sendMessage(message);
    }

    /**
     * Logs ViewReservationReceptionMethodScreen only when the automatic message screen flag is
     * set. In every case it then opens the direct booking settings screen.
     */
    public static final void onOpenSoldaDexSetting(AutoMessageFragment fragment, Unit unit) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.getContext());
        // The flag is set by onRequestedChanged when focusData turns false. If the flag is absent,
        // the whole cache is cleared and nothing is logged, so later calls also log nothing until
        // that flag is set again.
        if (Boolean.TRUE.equals(AnalyticsTracker.flagCache.get(AnalyticsEvent.ViewAutomaticMessageSettingScreen.toString()))) {
            AnalyticsEvent event = AnalyticsEvent.ViewReservationReceptionMethodScreen;
            Bundle bundle = new Bundle();
            tracker.analytics.logEvent(event.toString(), bundle);
            AnalyticsTracker.flagCache.put(AnalyticsEvent.ViewReservationReceptionMethodScreen.toString(), Boolean.TRUE);
        } else {
            AnalyticsTracker.flagCache.clear();
        }
        CustomActivity.startScreen(fragment.getContext(), CustomActivity.ScreenType.SETTING_DIRECT_BOOKING,
                BundleKt.bundleOf());
    }

    /**
     * Both branches set the same description text. True shows the view stub; false hides it and
     * logs the automatic message screen view.
     */
    public static final void onRequestedChanged(AutoMessageFragment fragment, Boolean requested) {
        if (requested) {
            ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).textActive
                    .setText(R.string.txt_auto_message_benefits_description);
            ViewStubProxy stubProxy = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).viewStub;
            BindingAdapters.show(stubProxy);
        } else {
            ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).textActive
                    .setText(fragment.getString(R.string.txt_auto_message_benefits_description));
            ViewStubProxy stubProxy = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).viewStub;
            BindingAdapters.hide(stubProxy);
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.getContext());
            // Flags are cleared before this screen's flag is set, so onOpenSoldaDexSetting
            // sees only this screen as viewed.
            AnalyticsTracker.flagCache.clear();
            AnalyticsEvent event = AnalyticsEvent.ViewAutomaticMessageSettingScreen;
            Bundle bundle = new Bundle();
            tracker.analytics.logEvent(event.toString(), bundle);
            AnalyticsTracker.flagCache.put(AnalyticsEvent.ViewAutomaticMessageSettingScreen.toString(), Boolean.TRUE);
        }
    }

    /**
     * Called for every autoMessageData value; copies its message text into textDescription.
     */
    public static final void onAutoMessageChanged(AutoMessageFragment fragment, AutoMessage message) {
        ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).textDescription.setTextContent(message.getMessage());
    }

    /**
     * Handles each update of the save started by sendMessage. Ordinal 0 shows loading. Ordinal 1
     * hides it and reports resource.exception. Ordinal 2 hides it and applies the saved message.
     * Other ordinals are ignored.
     */
    public static final void onAutoMessageSaved(AutoMessageFragment fragment, Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            boolean checked = true;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    fragment.hideLoading();
                    AutoMessage autoMessage = (AutoMessage) resource.data;
                    if (autoMessage != null) {
                        fragment.getAutoMessageViewModel().updateMessage(autoMessage);
                        SwitchCompat swAutoMessage = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).switchToggle;
                        // The switch stays on only if the saved message is enabled and focusState
                        // is true. For example, an enabled message with focusState null or false
                        // gives unchecked, and a disabled message always gives unchecked.
                        if (autoMessage.isAutoMessageEnabled()) {
                            Boolean value = fragment.getAutoMessageViewModel().focusState.getValue();
                            if (value == null ? true : !value.booleanValue()) {
                                checked = false;
                            }
                        } else {
                            checked = false;
                        }
                        if (swAutoMessage.isChecked() != checked) {
                            swAutoMessage.setTag(Boolean.TRUE);
                            swAutoMessage.setChecked(checked);
                        }
                        // The event carries the saved message's flag, which can differ from the
                        // switch when focusState is not true.
                        EventBus.getDefault().post(new AutoMessageSettingEventBus(autoMessage.isAutoMessageEnabled()));
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.requireContext());
                        // Read after the sync above, so is_turned_on is 1 only when the switch
                        // ended up checked.
                        int isTurnedOn = ((FragmentAutoMessageReservationConfirmationBinding) fragment.binding).switchToggle.isChecked() ? 1 : 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_turned_on", isTurnedOn);
                        AnalyticsEvent event = AnalyticsEvent.TurnOnAutoMessage;
                        tracker.analytics.logEvent(event.toString(), bundle);
                    }
                }
            } else {
                fragment.hideLoading();
                fragment.showError(resource.exception);
            }
        } else {
            fragment.showLoading();
        }
    }

    public final AutoMessageViewModel getAutoMessageViewModel() {
        return (AutoMessageViewModel) autoMessageViewModelLazy.getValue();
    }

    public final UserConfigViewModel getUserConfigViewModel() {
        return (UserConfigViewModel) userConfigViewModelLazy.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentAutoMessageReservationConfirmationBinding> getBindingInflater() {
        // Returns the shared function that calls
        // FragmentAutoMessageReservationConfirmationBinding.inflate.
        return BindingInflateFunction.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        // Wires the screen in order: title, model, switch listener, stub action and observers,
        // then the check chain last. The listener must be in place before any code sets the switch
        // tag; otherwise a leftover tag would make the listener skip the user's next toggle.
        FragmentAutoMessageReservationConfirmationBinding binding = (FragmentAutoMessageReservationConfirmationBinding) viewBinding;
        AppBaseActivity activity = getMainActivity();
        if (activity != null) {
            activity.setTitle(R.string.txt_auto_message_after_reservation_confirmation);
        }

        // The layout binds to the same AutoMessageViewModel instance that the observers below use.
        binding.setModel(getAutoMessageViewModel());

        binding.switchToggle.setOnCheckedChangeListener((button, isChecked) -> {
            SwitchCompat swAutoMessage = binding.switchToggle;

            // A set tag means the change was made in code and is only consumed here
            int tagValue = swAutoMessage.getTag() != null ? 1 : 0;
            if (tagValue != 0) {
                swAutoMessage.setTag(null);
            }

            // Only user changes reach this point. The switch already shows its new state here, so
            // any save below sends that state.
            if (tagValue == 0) {
                if (isChecked) {
                    String messageText = getAutoMessageViewModel().getMessageText();
                    // Turning the switch on with no message text opens the input dialog empty
                    // instead of saving.
                    if (StringsKt.isBlank(messageText)) {
                        TextSubmitListener listener = message -> {
                            // A blank entry turns the switch back off with the tag set.
                            // sendMessage then returns early, so nothing is saved.
                            if (StringsKt.trim(message).toString().length() == 0) {
                                SwitchCompat currentSwitch = ((FragmentAutoMessageReservationConfirmationBinding) this.binding).switchToggle;
                                if (currentSwitch.isChecked()) {
                                    currentSwitch.setTag(Boolean.TRUE);
                                    currentSwitch.setChecked(false);
                                }
                            }
                            sendMessage(message);
                        };
                        InputAutoMessageFragment dialog = new InputAutoMessageFragment();
                        dialog.listener = listener;
                        dialog.initialText = "";
                        dialog.onDismissCallback = () -> { launchOnResumed(this); return Unit.INSTANCE; };

                        AppBaseActivity mainActivity = getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showDialogFragment(dialog, InputAutoMessageFragment.class.getSimpleName(), true);
                        }
                    } else {
                        // The switch is already checked here, so the existing text is saved as
                        // enabled.
                        sendMessage(getAutoMessageViewModel().getMessageText());
                    }
                } else {
                    // Turning the switch off asks first; the switch is already unchecked while the
                    // dialog is open.
                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                            getString(R.string.txt_auto_message_turn_off_confirmation),
                            getString(R.string.common_OK),
                            getString(R.string.common_cancel)
                    );
                    // Not cancelable, so a back press or an outside tap cannot close it.
                    dialog.setCancelable(false);

                    dialog.listener = new LocationGuideListener() {
                        @Override
                        public void onSkip(String data) {
                            // Skip runs only launchOnResumed and leaves the switch off without
                            // saving.
                            launchOnResumed(AutoMessageFragment.this);
                        }

                        @Override
                        public void onConfirm(String data, boolean positive, Bundle bundle) {
                            if (positive) {
                                // The switch is already unchecked, so the current text is saved as
                                // disabled.
                                AutoMessageFragment.this.sendMessage(AutoMessageFragment.this.getAutoMessageViewModel().getMessageText());
                            } else {
                                SwitchCompat currentSwitch = binding.switchToggle;
                                // isChecked is false in this branch, so restored is true and the
                                // switch goes back on, with the tag set so no second save starts.
                                boolean restored = !isChecked;
                                if (currentSwitch.isChecked() != restored) {
                                    currentSwitch.setTag(Boolean.TRUE);
                                    currentSwitch.setChecked(restored);
                                }
                                launchOnResumed(AutoMessageFragment.this);
                            }
                        }
                    };

                    AppBaseActivity mainActivity2 = getMainActivity();
                    if (mainActivity2 != null) {
                        mainActivity2.showDialogFragment(dialog, ConfirmDialogFragment.class.getSimpleName(), true);
                    }
                }
            }
        });

        ViewStubProxy stubProxy = binding.viewStub;
        // The click listener is attached only when the stub inflates, through StubSetupAction.
        BindingAdapters.doOnInflate(stubProxy, new StubSetupAction(this));

        AutoMessageViewModel viewModel = getAutoMessageViewModel();
        // Each signal or data value goes to the static handlers above. The observers are bound to
        // the view lifecycle, so they stop when the view is destroyed.
        viewModel.messageSignal.observe(getViewLifecycleOwner(), content -> onEditMessage(this, content));
        viewModel.resetSignal.observe(getViewLifecycleOwner(), unit -> onOpenSoldaDexSetting(this, unit));
        viewModel.focusData.observe(getViewLifecycleOwner(), requested -> onRequestedChanged(this, requested));
        viewModel.autoMessageData.observe(getViewLifecycleOwner(), message -> onAutoMessageChanged(this, message));

        AutoMessageConfirmationFragmentObserveEvents2 observer = new AutoMessageConfirmationFragmentObserveEvents2(this);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(observer);

        // Starts the chain: the direct booking check, then the message load in
        // onSoldaDexChecked.
        UserConfigViewModel model = getUserConfigViewModel();
        BindingAdapters.resourceLiveData(
                model,
                new SoldaDexCheckCoroutine(model, null)
        ).observe(getViewLifecycleOwner(), value -> onSoldaDexChecked(this, (Resource) value));
    }

    /**
     * Hides the keyboard once resumed, then saves message together with the switch state read at
     * this moment. Callers must therefore set the switch first, and each call site runs after the
     * switch already has its new state.
     */
    public final void sendMessage(String message) {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, continuation) -> new HideKeyboardCoroutine(this).execute(continuation));
        // Blank or whitespace-only text, such as "  ", returns here after the keyboard step, so no
        // save starts.
        if (StringsKt.trim(message).toString().length() == 0) {
            return;
        }
        UserConfigViewModel model = getUserConfigViewModel();
        boolean checked = ((FragmentAutoMessageReservationConfirmationBinding) this.binding).switchToggle.isChecked();
        BindingAdapters.resourceLiveData(model, new SetIxtetiaMessageBookingCoroutine(model, message, checked, null))
                .observe(getViewLifecycleOwner(), value -> onAutoMessageSaved(this, (Resource) value));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        findViewCache.clear();
    }

    @Override
    public void clearViewCache() {
        findViewCache.clear();
    }
}
