/*
 * Builds AreaSearchViewModel instances that share the repository given to this factory.
 */
package app.filter.sheet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.region.live.SalonRepository;

public final class AreaSearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SalonRepository repository;

    public AreaSearchViewModelFactory(SalonRepository salonProfileRepository) {
        super();
        Intrinsics.checkNotNullParameter(salonProfileRepository, "salonProfileRepository");
        repository = salonProfileRepository;
    }

    /**
     * Ignores modelClass beyond the null check and always returns a new AreaSearchViewModel.
     * Because the cast is unchecked, a request for any other class fails with ClassCastException
     * where the caller uses the result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        AreaSearchViewModel viewModel = new AreaSearchViewModel(repository);
        //noinspection unchecked
        return (T) viewModel;
    }
}
