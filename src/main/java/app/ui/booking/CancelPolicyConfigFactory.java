/*
 * Supplies a shared no-argument function that builds a new ConfigViewModelFactory on each call,
 * handing it the reminder scheduler taken from the app-wide AppComponent.
 */
package app.ui.booking;

import app.di.AppComponent;
import app.viewmodel.ConfigViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPolicyConfigFactory extends Lambda implements Function0 {
    public static final CancelPolicyConfigFactory INSTANCE = new CancelPolicyConfigFactory();

    public CancelPolicyConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppComponent component = (AppComponent) AppComponent.getInstance();
        return new ConfigViewModelFactory(component.reminderScheduler.get());
    }
}
