/*
 * Runs the landing screen: clicks in OnboardingViewModel become events that this fragment observes
 * and turns into analytics calls and activity launches. Signup and login screens report back
 * through onActivityResult under the two request codes. Events posted elsewhere arrive through the
 * onEvent overloads, registered in onAttach and dropped in onDestroy. Successful login paths end
 * in routeAfterLogin, which finishes the host activity after choosing the next screen.
 */
package app.auth.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.ThreadMode;

import app.account.AppBaseActivity;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.RecordStatus;
import app.event.ChatEventBus;
import app.event.DialogEventBus;
import app.event.NotificationEventBus;
import app.event.ScrollEventBus;
import app.data.model.BindingFragment;
import app.notification.NotificationViewModel;
import app.ui.binding2.AuthenticateBinding;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import kit.view.effect.ViewEffects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Landing screen with customer signup, ixtetia signup, login and skip. After login or email
 * verification, routeAfterLogin decides where the user goes next.
 */
public final class OnboardingFragment extends BindingFragment {
    /**
     * Request code used by both signup flows for AddEmailActivity. On RESULT_OK it is handled like
     * the login code. On any other result with extra_phone_exist set, the fragment opens the login
     * screen.
     */
    public final int addEmailRequestCode = 1002;
    /**
     * Request code for NewLoginActivity, used by onLogin and by the phone-exists redirect in
     * onActivityResult.
     */
    public final int loginRequestCode = 1001;
    /**
     * Emptied in onDestroyView and clearViewCache; nothing in this class adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Resolves OnboardingViewModel on the first getViewModel call and caches it afterwards.
     */
    public final Lazy viewModelLazy;

    public OnboardingFragment() {
        // A static, already-built instance, so OnboardingViewModel gets the factory that wraps the
        // app component's PhoneAuthRepository.
        Function0 factoryProducer = UserRepositoryFactoryProvider.INSTANCE;
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new ParentViewModelStoreProvider(parentFragmentProvider), this::getDefaultViewModelCreationExtras, new ParentViewModelFactoryProvider(parentFragmentProvider, this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from FragmentProvider, which returns this fragment, so the view model is
        // scoped to this fragment and not to the host activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, factoryProducer == null ? new ViewModelFactoryProvider(fragmentProvider, this) : factoryProducer);
    }

    /**
     * Observer for the customer-signup event; the Integer payload is ignored. It logs the start
     * event and opens AddEmailActivity for a result under addEmailRequestCode, with the booleans
     * set for the customer variant.
     */
    public static final void onCustomerSignup(OnboardingFragment onboardingFragment, Integer event) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        AnalyticsTracker instance = AnalyticsTracker.getInstance(onboardingFragment.requireContext());
        if (instance != null) {
            instance.logEvent(AnalyticsEvent.SignupCustomerStart);
            AddEmailActivity.startFromFragment(onboardingFragment, false, true, onboardingFragment.addEmailRequestCode);
            return;
        }
        throw null;
    }

    /**
     * Same as onCustomerSignup, but with the ixtetia event and the two booleans swapped.
     */
    public static final void onIxtetiaSignup(OnboardingFragment onboardingFragment, Integer event) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        AnalyticsTracker instance = AnalyticsTracker.getInstance(onboardingFragment.requireContext());
        if (instance != null) {
            instance.logEvent(AnalyticsEvent.SignupIxtetiaStart);
            // The result comes back under the same request code as customer signup, so both flows
            // share the verification and routing in onActivityResult.
            AddEmailActivity.startFromFragment(onboardingFragment, true, false, onboardingFragment.addEmailRequestCode);
            return;
        }
        throw null;
    }

    /**
     * Opens login for a result. SINGLE_TOP together with CLEAR_TOP reuses a NewLoginActivity
     * already in the task and removes the activities above it, so no second copy is stacked.
     */
    public static final void onLogin(OnboardingFragment onboardingFragment, Integer event) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        Intent intent = new Intent(onboardingFragment.requireContext(), NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        onboardingFragment.startActivityForResult(intent, onboardingFragment.loginRequestCode);
    }

    /**
     * Skips signup: it logs the event, opens the area tutorial and finishes the host activity so
     * Back does not return here. The cast requires the host to be an AppBaseActivity.
     */
    public static final void onSkip(OnboardingFragment onboardingFragment, Integer event) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        AnalyticsTracker instance = AnalyticsTracker.getInstance(onboardingFragment.requireContext());
        if (instance != null) {
            instance.logEvent(AnalyticsEvent.SignupSkip);
            TutorialChooseAreaActivity.launch((AppBaseActivity) onboardingFragment.requireActivity());
            onboardingFragment.requireActivity().finish();
            return;
        }
        throw null;
    }

    /**
     * Runs when the pending-user logout started in routeAfterLogin completes. The exception is
     * never examined, so MainActivity opens whether or not the logout failed.
     */
    public static final void onLoggedOut(OnboardingFragment onboardingFragment, ParseException parseException) {
        Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
        onboardingFragment.startActivity(new Intent(onboardingFragment.requireContext(), MainActivity.class));
        // Zero for both animation resources suppresses the transition between the closing and the
        // opening activity.
        onboardingFragment.requireActivity().overridePendingTransition(0, 0);
        onboardingFragment.requireActivity().finish();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, AuthenticateBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy; later calls return
     * the same instance.
     */
    public final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        AuthenticateBinding authenticateBinding = (AuthenticateBinding) viewBinding;
        Intrinsics.checkNotNullParameter(authenticateBinding, "binding");
        authenticateBinding.setViewModel(getViewModel());
        // Without a lifecycle owner, data-binding expressions in the layout cannot observe
        // LiveData values.
        authenticateBinding.setLifecycleOwner(getViewLifecycleOwner());
        AppUtils.loadDrawableRes(R.drawable.bg_onboarding, authenticateBinding.iconImage);
        OnboardingViewModel viewModel = getViewModel();
        viewModel.customerSignupEvent.observe(getViewLifecycleOwner(), event -> onCustomerSignup(this, event));
        viewModel.ixtetiaSignupEvent.observe(getViewLifecycleOwner(), event -> onIxtetiaSignup(this, event));
        viewModel.loginEvent.observe(getViewLifecycleOwner(), event -> onLogin(this, event));
        viewModel.skipEvent.observe(getViewLifecycleOwner(), event -> onSkip(this, event));
        // Reads the binding again through the base-class field. That field must already be set
        // when this callback runs, or checkNotNull throws.
        AuthenticateBinding authenticateBinding2 = (AuthenticateBinding) this.binding;
        Intrinsics.checkNotNull(authenticateBinding2);
        AuthenticateBinding authenticateBinding3 = authenticateBinding2;
        AppCompatTextView appCompatTextView = authenticateBinding3.subtitleText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvRegisterNewAccount");
        // Both signup text links get the same default touch feedback.
        ViewEffects.applyTouchEffect(appCompatTextView, null, false, 0.0f, 0L, null, 31);
        AppCompatTextView appCompatTextView2 = authenticateBinding3.actionText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvRegisterNewIxtetia");
        ViewEffects.applyTouchEffect(appCompatTextView2, null, false, 0.0f, 0L, null, 31);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens only here, so events still arrive between onDestroyView and
        // onDestroy, when the fragment has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Subscribe
    public final void onEvent(DialogEventBus dialogEventBus) {
        Intrinsics.checkNotNullParameter(dialogEventBus, "verifyEmailSuccessEventBus");
        if (ParseUser.getCurrentUser() != null) {
            routeAfterLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume under a fixed screen id.
        AnalyticsTracker.getInstance(requireContext()).trackScreen("000022", OnboardingFragment.class);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registering in onAttach lets events reach the fragment before its view exists. The guard
        // stops a second register call when the fragment is attached again, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            boolean isOwnRequest = false;
            if (requestCode == this.loginRequestCode || requestCode == this.addEmailRequestCode) {
                isOwnRequest = true;
            }
            if (isOwnRequest) {
                // The current user is read without a null check, so a RESULT_OK from these screens
                // assumes a signed-in user. Example: an email is present and emailVerified is
                // false, so the first test fails and the second opens VerifyEmailActivity.
                if (!TextUtils.isEmpty(ParseUser.getCurrentUser().getEmail()) && ParseUser.getCurrentUser().getBoolean("emailVerified")) {
                    routeAfterLogin();
                } else if (!TextUtils.isEmpty(ParseUser.getCurrentUser().getEmail())) {
                    VerifyEmailActivity.start(requireContext());
                }
            }
        } else if (requestCode == this.addEmailRequestCode && intent != null && intent.getBooleanExtra("extra_phone_exist", false)) {
            // The same launch as onLogin, reusing loginRequestCode so the eventual login result is
            // handled by the RESULT_OK branch above.
            Intent loginIntent = new Intent(requireContext(), NewLoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(loginIntent, this.loginRequestCode);
        }
    }

    /**
     * A Customer role goes to the area tutorial. A Facebook-linked user whose status string equals
     * PENDING is logged out, and navigation continues in onLoggedOut. Anyone else goes to
     * MainActivity with the tutorial preference set to false. Each branch ends by finishing the
     * host activity, now or after the logout.
     */
    public final void routeAfterLogin() {
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            TutorialChooseAreaActivity.launch((AppBaseActivity) requireActivity());
            requireActivity().finish();
            return;
        }
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Any failed check below clears the flag, so it stays true only when all three conditions
        // hold.
        boolean isPendingFacebookUser = true;
        // A null currentUser leaves the flag false, so that case falls through to the MainActivity
        // branch.
        if (currentUser == null || !ParseFacebookUtils.isLinked(currentUser) || !TextUtils.equals(currentUser.getString("status"), RecordStatus.PENDING.toString())) {
            isPendingFacebookUser = false;
        }
        if (isPendingFacebookUser) {
            // Returns at once. Navigation waits until LogOutHandler calls onLoggedOut after the
            // logout completes.
            ParseUser.logOutInBackground(new LogOutHandler(this));
            return;
        }
        AppPreferences.putBoolean2("setting_show_turorial", false);
        Intent intent = new Intent(requireContext(), MainActivity.class);
        // An empty extras bundle, so MainActivity receives no values from this path.
        intent.putExtras(new Bundle());
        startActivity(intent);
        requireActivity().overridePendingTransition(0, 0);
        requireActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ChatEventBus chatEventBus) {
        if (ParseUser.getCurrentUser() != null) {
            routeAfterLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(NotificationEventBus notificationEventBus) {
        TutorialChooseAreaActivity.launch((AppBaseActivity) requireActivity());
        requireActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ScrollEventBus scrollEventBus) {
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            // No callback is passed, so the message appears without waiting for the logout to
            // finish.
            ParseUser.logOutInBackground();
            showMessage(getString(R.string.this_user_has_been_deactive));
            return;
        }
        ViewUtils.hideKeyboard(requireActivity());
        getViewModel().userRepository.linkInstallationToUser();
        AnalyticsTracker.getInstance(getContext()).updateUserRole();
        getMainActivity().refreshAppState();
        showToast(R.string.login_success);
        routeAfterLogin();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
