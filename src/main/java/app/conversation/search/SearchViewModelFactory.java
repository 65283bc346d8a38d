/*
 * Creates search view models that all share the one conversation repository handed to this
 * factory.
 */
package app.conversation.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ConversationRepository;

public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConversationRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked; every call returns a new SearchViewModel around this
        // factory's repository.
        return (T) new SearchViewModel(this.repository);
    }

    public SearchViewModelFactory(ConversationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
