/*
 * View model holding a BookingRepository and two ClickEventSource state holders, both created
 * fresh for each view model. The constructor rejects a null repository through
 * Intrinsics.checkNotNullParameter and throws before any field is set.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;
import app.booking.live.BookingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MemoBookingViewModel extends ViewModel {

    public final BookingRepository memoBookingRepository;
    public final ClickEventSource memoStateHolder;
    public final ClickEventSource bookingStateHolder;

    public MemoBookingViewModel(BookingRepository memoBookingRepository) {
        super();
        Intrinsics.checkNotNullParameter(memoBookingRepository, "memoBookingRepository");
        this.memoBookingRepository = memoBookingRepository;
        this.memoStateHolder = new ClickEventSource();
        this.bookingStateHolder = new ClickEventSource();
    }

}
