/*
 * Factory that creates a RepositoryViewModel sharing the one repository passed in, whatever class
 * is asked for, so callers must request RepositoryViewModel. A null repository or class argument
 * throws.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.BookingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BookingRepository repository;

    public RepositoryViewModelFactory(BookingRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new RepositoryViewModel(repository);
    }

}
