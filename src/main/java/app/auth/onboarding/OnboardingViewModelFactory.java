/*
 * Builds OnboardingViewModel around the PhoneAuthRepository given at construction, which a
 * no-argument factory could not supply. create ignores modelClass apart from the null check and
 * always returns an OnboardingViewModel, cast to the requested type.
 */
package app.auth.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository userRepository;

    public OnboardingViewModelFactory(PhoneAuthRepository phoneAuthRepository) {
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.userRepository = phoneAuthRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new OnboardingViewModel(this.userRepository);
    }
}
