/*
 * Supplies DataViewModel instances to a ViewModelProvider, passing in the FollowRepository held by
 * this factory.
 */
package app.ui.data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.repository.FollowRepository;

public final class DataViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final FollowRepository repository;
    public DataViewModelFactory(@NotNull FollowRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is checked only for null, so any requested type gets a DataViewModel; ask
        // only for that class.
        return (T) new DataViewModel(repository);
    }
}
