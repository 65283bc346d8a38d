/*
 * Lets ViewModelProvider build a SlideBookingInfoViewModel that needs a constructor argument,
 * namely the repository holder given to this factory.
 */
package app.booking.slideinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.booking.live.BookingRepositoryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SlideBookingInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BookingRepositoryHolder repository;

    public SlideBookingInfoViewModelFactory(BookingRepositoryHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked, and a SlideBookingInfoViewModel is always
        // returned. Because the cast is unchecked, asking for another class fails where the result
        // is used.
        return (T) new SlideBookingInfoViewModel(repository);
    }
}
