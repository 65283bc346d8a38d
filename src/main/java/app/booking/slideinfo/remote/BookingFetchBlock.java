package app.booking.slideinfo.remote;

import com.parse.ParseException;

import app.data.model.ResultLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs emergencyCancelBooking for the captured customer, date range and store, reporting loading
 * and then either success or error on the ResultLiveData it receives.
 */
public final class BookingFetchBlock extends Lambda implements Function1 {
    public final String $customerId;
    public final String $endDate;
    public final String $startDate;
    public final String $storeId;
    public final BookingRemoteSource this$0;

    /**
     * A null exception counts as success even when obj is null.
     */
    public static final void deliverResult(ResultLiveData resultLiveData, Object obj, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            resultLiveData.setSuccess(obj);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    public BookingFetchBlock(BookingRemoteSource bookingRemoteSource, String str, String str2, String str3, String str4) {
        super(1);
        this.this$0 = bookingRemoteSource;
        this.$customerId = str;
        this.$startDate = str2;
        this.$endDate = str3;
        this.$storeId = str4;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is set before the call starts, so observers see it before any result.
        resultLiveData.setLoading(0);
        this.this$0.bookingApi.emergencyCancelBooking(this.$customerId, this.$startDate, this.$endDate, this.$storeId)
                .runCallback(new BookingFetchCallback(resultLiveData));
        return Unit.INSTANCE;
    }
}
