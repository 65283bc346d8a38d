/*
 * View model for the search fragment that only holds the conversation repository it was built
 * with; the repository must be non-null.
 */
package app.conversation.search;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ConversationRepository;

public final class SearchViewModel extends ViewModel {

    public final ConversationRepository repository;

    public SearchViewModel(ConversationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
