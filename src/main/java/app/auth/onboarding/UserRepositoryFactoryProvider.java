package app.auth.onboarding;

import app.di.AppComponent;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies OnboardingFragment's view model factory. Every invoke calls AppComponent.create() and
 * builds a new factory.
 */
public final class UserRepositoryFactoryProvider extends Lambda implements Function0 {
    public static final UserRepositoryFactoryProvider INSTANCE = new UserRepositoryFactoryProvider();

    public UserRepositoryFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new OnboardingViewModelFactory(((AppComponent) AppComponent.create()).localeStore.get());
    }
}
