/*
 * Builds the add-card ViewModel around one fixed ApiProvider and is supplied by
 * ViewModelFactoryInit.
 */
package app.card.veritrans;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ApiProvider;

/**
 * Factory creating {@link CardVeritransViewModel} with the given repository.
 */
public final class CardVeritransViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ApiProvider repository;

    public CardVeritransViewModelFactory(ApiProvider cardVeritransRepository) {
        super();
        repository = cardVeritransRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory must only be asked for CardVeritransViewModel; a
        // request for any other class fails with ClassCastException where the result is used.
        return (T) new CardVeritransViewModel(repository);
    }
}
