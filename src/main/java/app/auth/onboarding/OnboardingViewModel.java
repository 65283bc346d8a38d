/*
 * Turns the four onboarding button clicks into events. Each public click listener sets 1 on its
 * own SingleEventLiveData, and OnboardingFragment observes the same object through a read-only
 * LiveData field. Each trigger/event pair is one instance exposed twice: this class sets values
 * through the trigger type, and observers see only LiveData. The repository is kept so the
 * fragment's post-login handler can call linkInstallationToUser on it.
 */
package app.auth.onboarding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewModel extends ViewModel {
    public final LiveData<Integer> customerSignupEvent;
    public final SingleEventLiveData<Integer> customerSignupTrigger;
    public final LiveData<Integer> loginEvent;
    public final SingleEventLiveData<Integer> loginTrigger;
    /**
     * Each listener ignores the clicked view and only posts its event. The posted value is always
     * 1, so observers act on the delivery, not on the number.
     */
    public final View.OnClickListener onCustomerClick = view -> emitCustomerSignup(this, view);
    public final View.OnClickListener onLoginClick = view -> emitLogin(this, view);
    public final View.OnClickListener onIxtetiaClick = view -> emitIxtetiaSignup(this, view);
    public final View.OnClickListener onSkipClick = view -> emitSkip(this, view);
    public final LiveData<Integer> ixtetiaSignupEvent;
    public final SingleEventLiveData<Integer> ixtetiaSignupTrigger;
    public final LiveData<Integer> skipEvent;
    public final SingleEventLiveData<Integer> skipTrigger;
    /**
     * Held for OnboardingFragment to use after login; nothing in this class calls it.
     */
    public final PhoneAuthRepository userRepository;

    public OnboardingViewModel(PhoneAuthRepository phoneAuthRepository) {
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.userRepository = phoneAuthRepository;
        // Each pair below is a single instance assigned to both fields, so a value set through the
        // trigger reaches the observers of the matching event.
        SingleEventLiveData<Integer> ixtetiaSignup = new SingleEventLiveData<>();
        this.ixtetiaSignupTrigger = ixtetiaSignup;
        this.ixtetiaSignupEvent = ixtetiaSignup;
        SingleEventLiveData<Integer> customerSignup = new SingleEventLiveData<>();
        this.customerSignupTrigger = customerSignup;
        this.customerSignupEvent = customerSignup;
        SingleEventLiveData<Integer> login = new SingleEventLiveData<>();
        this.loginTrigger = login;
        this.loginEvent = login;
        SingleEventLiveData<Integer> skip = new SingleEventLiveData<>();
        this.skipTrigger = skip;
        this.skipEvent = skip;
    }

    public static final void emitLogin(OnboardingViewModel onboardingViewModel, View view) {
        Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
        onboardingViewModel.loginTrigger.setValue(1);
    }

    public static final void emitSkip(OnboardingViewModel onboardingViewModel, View view) {
        Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
        onboardingViewModel.skipTrigger.setValue(1);
    }

    public static final void emitCustomerSignup(OnboardingViewModel onboardingViewModel, View view) {
        Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
        onboardingViewModel.customerSignupTrigger.setValue(1);
    }

    public static final void emitIxtetiaSignup(OnboardingViewModel onboardingViewModel, View view) {
        Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
        onboardingViewModel.ixtetiaSignupTrigger.setValue(1);
    }
}
