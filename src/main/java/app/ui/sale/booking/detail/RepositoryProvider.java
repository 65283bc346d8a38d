/*
 * Builds a SalesViewModelFactory around the sales repository taken from AppComponent.
 * SaleBookingDetailFragment passes INSTANCE as the factory producer for its SalesViewModel.
 */
package app.ui.sale.booking.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;
import app.sybetix.viewmodel.coroutines.SalesViewModelFactory;

public final class RepositoryProvider extends Lambda<SalesViewModelFactory> implements Function0<SalesViewModelFactory> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override
    public final SalesViewModelFactory invoke() {
        // Every invoke calls AppComponent.create() and the repository's get() again rather than
        // reusing earlier results.
        AppComponent create = (AppComponent) AppComponent.create();
        return new SalesViewModelFactory(create.salesRepository.get());
    }
}
