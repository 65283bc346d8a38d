package app.ui.booking;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the app-wide view model factory from the AppComponent singleton for the direct booking
 * view model.
 */
public final class CancelPolicyFragment$ComponentProvider extends Lambda implements Function0 {
    public static final CancelPolicyFragment$ComponentProvider INSTANCE = new CancelPolicyFragment$ComponentProvider();

    public CancelPolicyFragment$ComponentProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AppComponent) AppComponent.getInstance()).settingViewModelFactory();
    }
}
