/*
 * Supplies RepositoryViewModel instances to a ViewModelProvider and injects the
 * PhoneAuthRepository given at construction.
 */
package app.bank.info;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

/**
 * Factory for creating a [RepositoryViewModel] object.
 */
public final class RepositoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PhoneAuthRepository repository;

    public RepositoryViewModelFactory(PhoneAuthRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * modelClass is not consulted. Each request yields a new RepositoryViewModel that shares this
     * factory's repository.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new RepositoryViewModel(this.repository);
    }
}
