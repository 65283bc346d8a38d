/*
 * Creates MessagesViewModel instances bound to a single MessageRepository for a ViewModelProvider.
 */
package app.chat.messages;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.MessageRepository;

public final class MessagesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final MessageRepository repository;

    public MessagesViewModelFactory(MessageRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MessagesViewModel(repository);
    }
}
