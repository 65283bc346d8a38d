/*
 * Supplies the NotificationViewModel factory: each invoke builds a new
 * NotificationViewModelFactory from the app component's notification repository. BankInfoFragment
 * passes the shared INSTANCE as its factory producer.
 */
package app.ui.booking;

import app.di.AppComponent;
import app.notification.viewmodel.NotificationViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationViewModelFactoryInitializer
        extends Lambda implements Function0
{
    public static final NotificationViewModelFactoryInitializer INSTANCE =
            new NotificationViewModelFactoryInitializer();

    @Override
    public Object invoke() {
        AppComponent appComponent = (AppComponent) AppComponent.getInstance();
        return new NotificationViewModelFactory(appComponent.notificationRepository.get());
    }

    public NotificationViewModelFactoryInitializer() {
        super(0);
    }
}
