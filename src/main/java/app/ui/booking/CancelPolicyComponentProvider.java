/*
 * Supplies a shared no-argument function that fetches the settings view-model factory from the
 * app-wide AppComponent each time it is invoked.
 */
package app.ui.booking;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPolicyComponentProvider extends Lambda implements Function0 {
    /**
     * One shared instance, as the function keeps no state.
     */
    public static final CancelPolicyComponentProvider INSTANCE = new CancelPolicyComponentProvider();

    public CancelPolicyComponentProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((AppComponent) AppComponent.getInstance()).settingViewModelFactory();
    }
}
