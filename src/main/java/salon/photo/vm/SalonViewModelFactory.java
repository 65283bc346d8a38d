/*
 * Builds a SalonViewModel around the repository given at construction, which a no-argument factory
 * could not supply. create ignores modelClass and casts unchecked, so it should only be asked for
 * SalonViewModel.
 */
package salon.photo.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import app.region.live.SalonRepository;

public final class SalonViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final SalonRepository repository;

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new SalonViewModel(this.repository);
    }

    public SalonViewModelFactory(@NotNull SalonRepository repository) {
        super();
        this.repository = repository;
    }
}
