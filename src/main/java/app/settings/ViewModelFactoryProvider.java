/*
 * Builds the unsubscribe view-model factory from the phone-auth repository of the dependency
 * component. A new component is created on every invoke.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    public ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public UnsubscribeViewModelFactory invoke() {
        AppComponent component = (AppComponent) AppComponent.create();
        return new UnsubscribeViewModelFactory(component.phoneAuthRepository.get());
    }
}
