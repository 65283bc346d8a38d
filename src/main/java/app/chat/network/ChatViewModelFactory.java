/*
 * Builds a new RegisterViewModel whatever class is requested. The cast is unchecked, so callers
 * must ask for that type.
 */
package app.chat.network;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ChatViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new RegisterViewModel();
    }
}
