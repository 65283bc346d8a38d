package app.booking.slideinfo.remote;

import com.parse.ParseException;

import app.data.model.ResultLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs finishBooking with the captured booking id, status, reason, memo and message, reporting
 * loading and then either success or error on the ResultLiveData it receives.
 */
public final class BookingStatusFetchBlock extends Lambda implements Function1 {
    public final String bookingId;
    public final String reason;
    public final String status;
    public final String message;
    public final String memo;
    public final BookingRemoteSource remoteSource;

    /**
     * A null exception counts as success even when result is null.
     */
    public static final void deliverResult(ResultLiveData resultLiveData, Object result, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            resultLiveData.setSuccess(result);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    /**
     * Arguments are booking id, status, reason, memo and message, in that order.
     */
    public BookingStatusFetchBlock(BookingRemoteSource remoteSource, String bookingId, String status, String reason, String memo, String message) {
        super(1);
        this.remoteSource = remoteSource;
        this.bookingId = bookingId;
        this.status = status;
        this.reason = reason;
        this.memo = memo;
        this.message = message;
    }

    @Override
    public Object invoke(Object liveData) {
        ResultLiveData resultLiveData = (ResultLiveData) liveData;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        resultLiveData.setLoading(0);
        this.remoteSource.bookingApi.finishBooking(this.bookingId, this.status, this.reason, this.memo, this.message)
                .runCallback(new BookingStatusFetchCallback(resultLiveData));
        return Unit.INSTANCE;
    }
}
