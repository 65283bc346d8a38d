package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;
import app.main.core.base.repository.memo.MemoBookingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MemoBookingViewModel extends ViewModel {

    public final MemoBookingRepository memoBookingRepository;
    public final ClickEventSource memoStateHolder;
    public final ClickEventSource bookingStateHolder;

    public MemoBookingViewModel(MemoBookingRepository memoBookingRepository) {
        super();
        Intrinsics.checkNotNullParameter(memoBookingRepository, "memoBookingRepository");
        this.memoBookingRepository = memoBookingRepository;
        // Two separate ClickEventSource objects per instance, one for memo state and one for
        // booking state, never shared across view models.
        this.memoStateHolder = new ClickEventSource();
        this.bookingStateHolder = new ClickEventSource();
    }

}
