/*
 * Supplies OnboardingFragment with a factory for OnboardingViewModel built around the
 * PhoneAuthRepository. Each call runs AppComponent.create() and builds a new factory.
 */
package app.auth.onboarding;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserRepositoryFactoryProvider extends Lambda implements Function0 {
    public static final UserRepositoryFactoryProvider INSTANCE = new UserRepositoryFactoryProvider();

    public UserRepositoryFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new OnboardingViewModelFactory(((AppComponent) AppComponent.create()).phoneAuthRepository.get());
    }
}
