/*
 * Builds the view model factory for the salon invitation screen from the app component's salon
 * repository; the single shared instance is used as a function.
 */
package app.model.salon;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // A new component is created on each call, so each call also gets a new factory.
        AppComponent appComponent = (AppComponent) AppComponent.create();
        return new SalonInvitationViewModelFactory(appComponent.salonRepository.get());
    }
}
