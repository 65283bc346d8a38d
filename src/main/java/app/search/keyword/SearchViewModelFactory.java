/*
 * Lets a ViewModelProvider build SearchViewModel, whose shown constructor needs a
 * SearchRepository, by passing the repository given to the factory.
 */
package app.search.keyword;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SearchRepository repository;

    public SearchViewModelFactory(SearchRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is never consulted, so every call returns a new SearchViewModel under an
        // unchecked cast to T.
        return (T) new SearchViewModel(this.repository);
    }
}
