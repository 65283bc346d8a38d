/*
 * Builds the chat list screen's view model: whatever class is asked for, create returns a new
 * ConversationsViewModel built on the repository given to the constructor.
 */
package app.chat.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ConversationRepository;

public final class SupportViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConversationRepository repository;

    public SupportViewModelFactory(ConversationRepository conversationRepository) {
        Intrinsics.checkNotNullParameter(conversationRepository, "repository");
        this.repository = conversationRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The cast is unchecked, so a caller that asks for any other ViewModel class gets a
        // ClassCastException at its own assignment, not here.
        return (T) new ConversationsViewModel(this.repository);
    }
}
