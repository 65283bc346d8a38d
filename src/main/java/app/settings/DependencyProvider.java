/*
 * Supplies the view model factory for the settings screen: each call creates an AppComponent and
 * wraps its phone auth repository in an UnsubscribeViewModelFactory.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class DependencyProvider extends Lambda implements Function0 {
    public static final DependencyProvider INSTANCE = new DependencyProvider();

    @Override
    public Object invoke() {
        AppComponent app = (AppComponent) AppComponent.create();
        return new UnsubscribeViewModelFactory(app.phoneAuthRepository.get());
    }

    public DependencyProvider() {
        super(0);
    }
}
