/*
 * Factory that hands its SalesRepository to each new SalesViewModel it creates. The requested
 * class is only checked for null, so asking for any other view model type makes the caller's cast
 * fail.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.SalesRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SalesViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final SalesRepository salesRepository;

    public SalesViewModelFactory(SalesRepository salesRepository) {
        super();
        Intrinsics.checkNotNullParameter(salesRepository, "salesRepository");
        this.salesRepository = salesRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SalesViewModel(salesRepository);
    }

}
