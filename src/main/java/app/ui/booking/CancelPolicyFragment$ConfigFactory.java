package app.ui.booking;

import app.di.AppComponent;
import app.viewmodel.ConfigViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ConfigViewModelFactory on every call, taking the reminder scheduler from the
 * AppComponent singleton at that moment.
 */
public final class CancelPolicyFragment$ConfigFactory extends Lambda implements Function0 {
    public static final CancelPolicyFragment$ConfigFactory INSTANCE = new CancelPolicyFragment$ConfigFactory();

    public CancelPolicyFragment$ConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppComponent component = (AppComponent) AppComponent.getInstance();
        return new ConfigViewModelFactory(component.reminderScheduler.get());
    }
}
