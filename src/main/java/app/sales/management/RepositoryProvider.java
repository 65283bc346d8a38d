/*
 * The shared INSTANCE is passed as the factory producer of SalesManagementFragment's view model
 * lazy.
 */
package app.sales.management;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;
import app.sybetix.viewmodel.coroutines.SalesViewModelFactory;

/* Supplies the view model factory for SalesManagementFragment. */
public final class RepositoryProvider extends Lambda implements Function0 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call creates a new AppComponent and wraps the sales repository it provides in a new
        // factory.
        return new SalesViewModelFactory(((AppComponent)AppComponent.create()).salesRepository.get());
    }
}
