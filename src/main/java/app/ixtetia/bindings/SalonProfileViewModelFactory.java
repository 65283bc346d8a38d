/*
 * Gives ViewModelProvider a way to build an AreaSelectionViewModel around the SalonRepository
 * passed to the constructor.
 */
package app.ixtetia.bindings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.region.live.SalonRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SalonProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final SalonRepository salonProfileRepository;

    public SalonProfileViewModelFactory(SalonRepository salonProfileRepository) {
        this.salonProfileRepository = salonProfileRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass に関わらず AreaSelectionViewModel を生成する
        return (T) new AreaSelectionViewModel(salonProfileRepository);
    }
}
