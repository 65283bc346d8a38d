/*
 * Supplies SalonViewModel instances to ViewModelProvider, giving each one the ResultPublisher this
 * factory was built with.
 */
package app.salon.postalcode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ResultPublisher;

import kotlin.jvm.internal.Intrinsics;

public final class SalonViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ResultPublisher salonRepository;

    public SalonViewModelFactory(ResultPublisher salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository, "salonRepository");
        this.salonRepository = salonRepository;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only a null modelClass is rejected. Any requested class yields a new SalonViewModel,
        // cast to T without a check.
        return (T) new SalonViewModel(salonRepository);
    }
}
