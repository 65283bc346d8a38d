/*
 * A settings screen that turns a booking mode on or off. When the view is created, it loads the
 * current settings through the SettingSoldaDex view model. It then chains a status request, and
 * shows the view only after that request succeeds. Taps reach the auto-message view model, whose
 * LiveData channels call back into the static handlers. Those handlers confirm the change with a
 * dialog, send the update, and then persist the result in the application flag, the preferences
 * and an EventBus event. Both view models are scoped to this fragment's own store. The static
 * handlers branch on the result's status ordinal: 0, then 1 for errors and 2 for success.
 */
package app.soldadex.coroutines;

import android.app.Activity;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.account.AppBaseActivity;
import app.booking.data.AnalyticsEvent;
import app.data.model.Resource;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.event.ChangeAcceptanceMethodEventBus;
import app.guide.SoldaDexGuideFragment;
import app.settings.dialog.DisableSoldaDexDialog;
import p.a.b.a.m0.z.f.events.EventViewModel;
import app.ui.binding2.SettingSoldaDexBinding;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexEventListener;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import app.util.BindingAdapters;

public final class SettingSoldaDexFragment extends Hilt_SettingSoldaDexFragment {

  /**
   * Set by AutoMessageLinkSpan; while true, onDestroyView leaves the analytics flag cache intact.
   */
  public boolean autoMessageClicked;

  /**
   * Resolved on first getValue, not in the constructor, so it must not be read before the fragment
   * is attached.
   */
  public final Lazy autoMessageViewModelLazy;

  public final Lazy soldaDexViewModelLazy;

  public final Function3<LayoutInflater, ViewGroup, Boolean, SettingSoldaDexBinding> bindingInflater;

  /**
   * Emptied both in onDestroyView and in clearViewCache.
   */
  public Map<Integer, View> _$_findViewCache;

  public SettingSoldaDexFragment() {
    FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
    // Both owner producers return this fragment, so both view models live in this fragment's own
    // ViewModelStore and are shared with nothing outside it.
    autoMessageViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(EventViewModel.class),
        new OwnerStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new OwnerFactoryProvider(ownerProducer, this));
    ParentFragmentProvider settingOwnerProducer = new ParentFragmentProvider(this);
    soldaDexViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(SettingSoldaDexViewModel.class),
        new ParentStoreProvider(settingOwnerProducer), this::getDefaultViewModelCreationExtras, new ParentFactoryProvider(settingOwnerProducer, this));
    bindingInflater = BindingInflaterFunction.INSTANCE;
    _$_findViewCache = new LinkedHashMap<>();
  }

  /**
   * Static bridges that let code outside the class body, such as the anonymous dialog listeners,
   * reach private-style helpers.
   */
  public static final EventViewModel access$getAutoMessageViewModel(SettingSoldaDexFragment fragment) {
    return fragment.getAutoMessageViewModel();
  }

  public static final SettingSoldaDexViewModel access$getSoldaDexViewModel(SettingSoldaDexFragment fragment) {
    return fragment.getSoldaDexViewModel();
  }

  public static final void access$updateSoldaDex(SettingSoldaDexFragment fragment, boolean isEnabled) {
    fragment.updateSoldaDex(isEnabled);
  }

  /**
   * Ordinal 1 hides loading and shows the error, and ordinal 2 is success. Any other ordinal is
   * ignored, so the view stays invisible until success.
   */
  public static final void handleSaveResult(SettingSoldaDexFragment fragment, Resource resource) {
    int ordinal = resource.status.ordinal();
    if (ordinal != 1) {
      if (ordinal == 2) {
        fragment.hideLoading();
        // Undoes the INVISIBLE set in onViewCreated; the error path leaves the screen hidden.
        fragment.requireView().setVisibility(View.VISIBLE);
        Object data = resource.data;
        // The data must be a non-null Boolean, because it is unboxed here.
        fragment.setEnabledState((Boolean) data);
        SybetixApplication.instance.isConnected = (Boolean) resource.data;
      }
    } else {
      fragment.hideLoading();
      fragment.showError(resource.exception);
    }
  }

  /**
   * Arguments are an empty bundle; the screen takes no parameters.
   */
  public static final SettingSoldaDexFragment newInstance() {
    Bundle args = new Bundle();
    SettingSoldaDexFragment fragment = new SettingSoldaDexFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Ordinal 0 only dismisses the keyboard, 1 shows the error, and 2 stores the loaded flag and
   * starts the status request.
   */
  public static final void onLoadPagesResult(SettingSoldaDexFragment fragment, Resource resource) {
    int ordinal = resource.status.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          fragment.hideLoading();
          EventViewModel viewModel = fragment.getAutoMessageViewModel();
          Boolean data = (Boolean) resource.data;
          // The flag is negated, and null counts as false. For example, data true gives
          // deliverImmediately false, while data null gives true. The same value is pushed to
          // mutableBoolean.
          boolean defaultEnabled = viewModel.deliverImmediately = !(data == null ? false : data.booleanValue());
          viewModel.mutableBoolean.setValue(defaultEnabled);
          SettingSoldaDexViewModel model = fragment.getSoldaDexViewModel();
          // Runs GetSoldaDexStatus in the view model and routes its results to handleSaveResult,
          // which is what makes the view visible.
          BindingAdapters.<Object>launchLiveData(model, (sink, continuation) -> new GetSoldaDexStatus(model).invoke(sink, continuation))
              .observe(fragment.getViewLifecycleOwner(), result -> handleSaveResult(fragment, (Resource) result));
        }
      } else {
        fragment.hideLoading();
        fragment.showError(resource.exception);
      }
    } else {
      fragment.dismissKeyboard();
    }
  }

  /**
   * Each observer adapter ignores the Unit payload; enable and disable differ only in the flag
   * passed on.
   */
  public static final void onEnableRequested(SettingSoldaDexFragment fragment, Unit unit) {
    fragment.confirmSoldaDexChange(true);
  }

  public static final void onDisableRequested(SettingSoldaDexFragment fragment, Unit unit) {
    fragment.confirmSoldaDexChange(false);
  }

  public static final void onJoinedSalonWarning(SettingSoldaDexFragment fragment, Unit unit) {
    fragment.showMessageRes(R.string.warn_cannot_change_data_joined_salon);
  }

  public static final void onAutoMessageClicked(SettingSoldaDexFragment fragment, Unit unit) {
    CustomActivity.startScreen(fragment.getContext(), CustomActivity.ScreenType.AUTO_MESSAGE, BundleKt.bundleOf());
  }

  /**
   * Ordinal 0 dismisses the keyboard, and 1 shows the error. Ordinal 2 commits isEnabled to the
   * application flag, the IS_DIRECT_BOOKING preference and mutableEnabled, marks the activity
   * result OK and posts a ChangeAcceptanceMethodEventBus. Only enabling goes on to analytics and
   * follow-up navigation.
   */
  public static final void onUpdateResult(SettingSoldaDexFragment fragment, boolean isEnabled, Resource resource) {
    int ordinal = resource.status.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          fragment.hideLoading();
          SybetixApplication.instance.isConnected = isEnabled;
          AppPreferences.putBoolean2("IS_DIRECT_BOOKING", isEnabled);
          fragment.getAutoMessageViewModel().mutableEnabled.setValue(isEnabled);
          Activity activity = fragment.getActivity();
          if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
          }
          Boolean value;
          EventBus.getDefault().post(new ChangeAcceptanceMethodEventBus(fragment.getAutoMessageViewModel().deliverImmediately,
              ((value = fragment.getAutoMessageViewModel().booleanLiveData.getValue()) == null ? Boolean.FALSE : value).booleanValue()));
          if (isEnabled) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.getContext());
            // The book-now tap is only logged after both setting screens were viewed
            if (Boolean.TRUE.equals(AnalyticsTracker.flagCache.get(AnalyticsEvent.ViewAutomaticMessageSettingScreen.toString()))
                && Boolean.TRUE.equals(AnalyticsTracker.flagCache.get(AnalyticsEvent.ViewReservationReceptionMethodScreen.toString()))) {
              AnalyticsEvent event = AnalyticsEvent.TapChangeToBookNowButton;
              Bundle bundle = new Bundle();
              tracker.analytics.logEvent(event.toString(), bundle);
            }
            // Cleared whether or not the tap was logged, so a later enable is logged only after
            // both screens are viewed again.
            AnalyticsTracker.flagCache.clear();
            // The view model's isEnabled decides between pushing the guide screen onto the back
            // stack and showing a message. Without a main activity, nothing is shown.
            if (fragment.getSoldaDexViewModel().isEnabled()) {
              SoldaDexGuideFragment guideFragment = new SoldaDexGuideFragment();
              AppBaseActivity mainActivity = fragment.getMainActivity();
              if (mainActivity != null) {
                mainActivity.replaceFragment(guideFragment, SoldaDexGuideFragment.class.getSimpleName(), true);
              }
            } else {
              fragment.showMessageRes(R.string.txt_changed_request_to_auto_confirm);
            }
          }
        }
      } else {
        fragment.hideLoading();
        fragment.showError(resource.exception);
      }
    } else {
      fragment.dismissKeyboard();
    }
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, SettingSoldaDexBinding> getBindingInflater() {
    return bindingInflater;
  }

  @Override
  public void onBindingCreated(ViewBinding binding) {
    // Makes the annotated "auto_message" range of the text tappable, then starts the load and
    // subscribes to the view model's event channels.
    SettingSoldaDexBinding settingBinding = (SettingSoldaDexBinding) binding;
    settingBinding.setSoldaDexModel(getAutoMessageViewModel());
    ViewBinding currentBinding = this.binding;
    AppCompatTextView valueText = ((SettingSoldaDexBinding) currentBinding).valueText;
    // Copying into a SpannableString keeps the text's Annotation spans and allows new spans to be
    // added over the same ranges.
    SpannableString spanString = new SpannableString(valueText.getText());
    Annotation[] spans = spanString.getSpans(0, valueText.getText().length(), Annotation.class);
    // Turn the "auto_message" annotation of the text into a link
    for (Annotation span : spans) {
      if (span.getValue().equals("auto_message")) {
        // INCLUSIVE_EXCLUSIVE makes the link cover exactly the annotated range.
        spanString.setSpan(
            new AutoMessageLinkSpan(this),
            spanString.getSpanStart(span),
            spanString.getSpanEnd(span),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
      }
    }
    // Without LinkMovementMethod, the ClickableSpan never receives taps.
    valueText.setMovementMethod(LinkMovementMethod.getInstance());
    valueText.setText(spanString, TextView.BufferType.SPANNABLE);
    // Observed with the view lifecycle, so a re-created view does not keep stale observers.
    getSoldaDexViewModel().loadPages().observe(getViewLifecycleOwner(), result -> onLoadPagesResult(this, result));
    EventViewModel viewModel = getAutoMessageViewModel();
    viewModel.eventChannelA.observe(getViewLifecycleOwner(), unit -> onEnableRequested(this, unit));
    viewModel.eventChannelB.observe(getViewLifecycleOwner(), unit -> onDisableRequested(this, unit));
    viewModel.eventLiveData.observe(getViewLifecycleOwner(), unit -> onJoinedSalonWarning(this, unit));
    viewModel.unitChannel.observe(getViewLifecycleOwner(), unit -> onAutoMessageClicked(this, unit));
    // Attached to the view lifecycle, so it is removed together with the view.
    SettingSoldaDexEventListener observer = new SettingSoldaDexEventListener(this);
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
    lifecycle.addObserver(observer);
  }

  public final EventViewModel getAutoMessageViewModel() {
    return (EventViewModel) autoMessageViewModelLazy.getValue();
  }

  public final SettingSoldaDexViewModel getSoldaDexViewModel() {
    return (SettingSoldaDexViewModel) soldaDexViewModelLazy.getValue();
  }

  public final void setEnabledState(boolean isEnabled) {
    getAutoMessageViewModel().mutableEnabled.setValue(isEnabled);
  }

  /**
   * Each call launches a new UpdateSoldaDexStatus request with its own observer, and the observer
   * passes isEnabled on to onUpdateResult.
   */
  public final void updateSoldaDex(boolean isEnabled) {
    SettingSoldaDexViewModel model = getSoldaDexViewModel();
    BindingAdapters.<Object>launchLiveData(model, (sink, continuation) -> new UpdateSoldaDexStatus(model, isEnabled).invoke(sink, continuation))
        .observe(getViewLifecycleOwner(), result -> onUpdateResult(this, isEnabled, (Resource) result));
  }

  /**
   * There are three paths. Disabling while the view model reports enabled goes through
   * DisableSoldaDexDialog. Enabling updates at once. Any other disable goes through a
   * ConfirmDialogFragment. A dialog triggers the update only on a positive answer, and skipping
   * does nothing.
   */
  public final void confirmSoldaDexChange(boolean isEnabled) {
    if (!isEnabled && getSoldaDexViewModel().isEnabled()) {
      LocationGuideListener listener = new LocationGuideListener() {
        @Override
        public void onConfirm(String tag, boolean isPositive, Bundle args) {
          if (isPositive) {
            SettingSoldaDexFragment.access$updateSoldaDex(SettingSoldaDexFragment.this, isEnabled);
          }
        }

        @Override
        public void onSkip(String tag) {
        }
      };
      DisableSoldaDexDialog dialog = new DisableSoldaDexDialog();
      dialog.callback = listener;
      dialog.show(getChildFragmentManager(), DisableSoldaDexDialog.class.getSimpleName());
      // Returning here keeps the generic confirm dialog below from opening as well.
      return;
    }
    if (isEnabled) {
      updateSoldaDex(isEnabled);
    } else {
      String message = getString(R.string.message_dialog_confirm_disable_direct_booking);
      ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, message, true);
      dialog.listener = new LocationGuideListener() {
        @Override
        public void onConfirm(String tag, boolean isPositive, Bundle args) {
          if (isPositive) {
            SettingSoldaDexFragment.access$updateSoldaDex(SettingSoldaDexFragment.this, isEnabled);
          }
        }

        @Override
        public void onSkip(String tag) {
        }
      };
      // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick a button.
      dialog.setCancelable(false);
      dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }
  }

  @Override
  public void onDestroyView() {
    // Clears the analytics flags when leaving, unless the user left through the auto-message link.
    // In that case the flags recorded so far are kept.
    if (!autoMessageClicked) {
      AnalyticsTracker.getInstance(requireContext());
      AnalyticsTracker.flagCache.clear();
    }
    super.onDestroyView();
    _$_findViewCache.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getMainActivity().setTitle(R.string.label_menu_direct_booking_setting);
    // Kept hidden until handleSaveResult reports success.
    requireView().setVisibility(View.INVISIBLE);
  }

  @Override
  public void clearViewCache() {
    _$_findViewCache.clear();
  }
}
