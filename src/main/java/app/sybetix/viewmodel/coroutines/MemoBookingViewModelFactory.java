/*
 * ViewModelProvider factory that builds a MemoBookingViewModel from the repository it was given.
 * create ignores which class is requested, so it must only be asked for MemoBookingViewModel, or
 * the caller's cast fails. Null arguments are rejected at the start of each call.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.booking.live.BookingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MemoBookingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BookingRepository memoBookingRepository;

    public MemoBookingViewModelFactory(BookingRepository memoBookingRepository) {
        super();
        Intrinsics.checkNotNullParameter(memoBookingRepository, "memoBookingRepository");
        this.memoBookingRepository = memoBookingRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new MemoBookingViewModel(memoBookingRepository);
    }

}
