/*
 * Lets a ViewModelProvider build ConfigViewModel with a given repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ConfigRepository;

public final class ConfigViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConfigRepository repository;

    public ConfigViewModelFactory(ConfigRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only checked for null: every call returns a new ConfigViewModel with the
        // shared repository, so use this factory only to request that class.
        return (T) new ConfigViewModel(this.repository);
    }
}
