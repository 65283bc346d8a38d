/*
 * Keeps a PhoneAuthRepository inside a ViewModel so it outlives configuration changes of its
 * owner. RepositoryViewModelFactory builds it with its repository.
 */
package app.bank.info;

import androidx.lifecycle.ViewModel;

import app.repository.PhoneAuthRepository;

/**
 * A ViewModel holds a repository
 */
public final class RepositoryViewModel extends ViewModel {

    public final PhoneAuthRepository repository;

    public RepositoryViewModel(PhoneAuthRepository repository) {
        this.repository = repository;
    }
}
