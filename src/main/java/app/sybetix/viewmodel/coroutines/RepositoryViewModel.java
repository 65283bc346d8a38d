/*
 * View model that keeps the app.repository BookingRepository and a new ClickEventSource state
 * holder made for each instance. The constructor throws if the repository is null.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;
import app.repository.BookingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModel extends ViewModel {

    public final BookingRepository repository;
    public final ClickEventSource stateHolder;

    public RepositoryViewModel(BookingRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.stateHolder = new ClickEventSource();
    }

}
