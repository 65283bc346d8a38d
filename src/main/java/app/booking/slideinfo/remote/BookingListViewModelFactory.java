/*
 * Lets ViewModelProvider build a BookingListViewModel around the remote source passed to this
 * factory.
 */
package app.booking.slideinfo.remote;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BookingListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final BookingRemoteSource remoteSource;

    public BookingListViewModelFactory(BookingRemoteSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.remoteSource = repository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked; a BookingListViewModel is returned whatever
        // class was asked for.
        return (T) new BookingListViewModel(remoteSource);
    }
}
