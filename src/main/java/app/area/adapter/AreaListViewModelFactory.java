/*
 * Gives each create call a new AreaListViewModel that shares the one repository passed in at
 * construction, cast to the requested type; AreaViewModelFactoryProvider supplies this factory to
 * AreaListFragment.
 */
package app.area.adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.region.live.SalonRepository;

public final class AreaListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SalonRepository repository;

    public AreaListViewModelFactory(SalonRepository salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository, "repository");
        this.repository = salonRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new AreaListViewModel(this.repository);
    }
}
