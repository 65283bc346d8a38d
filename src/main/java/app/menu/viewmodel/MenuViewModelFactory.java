package app.menu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.RepositoryDependencies;

/**
 * Builds IxtetiaMenuViewModel instances that all share the one repository passed in.
 */
public final class MenuViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final RepositoryDependencies repository;

    public MenuViewModelFactory(RepositoryDependencies repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final IxtetiaPageViewModel newViewModel() {
        return create(IxtetiaPageViewModel.class);
    }

    /**
     * Whatever class is requested, the result is a IxtetiaMenuViewModel; cls is only null-checked.
     */
    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new IxtetiaPageViewModel(this.repository);
    }
}
