/*
 * Builds view models for menu booking from the single repository given at construction. Every call
 * to create returns a new MenuViewModel that shares that repository.
 */
package app.ixtetia.menu.booking;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.IxtetiaRepository;

public final class MenuDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final IxtetiaRepository repository;

    public MenuDetailViewModelFactory(IxtetiaRepository ixtetiaRepository) {
        Intrinsics.checkNotNullParameter(ixtetiaRepository, "repository");
        this.repository = ixtetiaRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked. Asking for a different ViewModel type still
        // returns a MenuViewModel, and the unchecked cast fails only where the caller uses the
        // result.
        return (T) new MenuViewModel(this.repository);
    }
}
