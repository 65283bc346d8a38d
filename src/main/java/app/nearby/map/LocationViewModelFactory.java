/*
 * Lets a ViewModelProvider build a LocationViewModel around the repository given to this factory.
 */
package app.nearby.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.repository.RemoteServiceHolder;

/**
 * LocationViewModelのFactory
 */
public final class LocationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final RemoteServiceHolder repository;
    public LocationViewModelFactory(@NotNull RemoteServiceHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is checked only for null: every request gets a LocationViewModel, so the
        // unchecked cast holds only when that type is asked for.
        return (T) new LocationViewModel(repository);
    }
}
