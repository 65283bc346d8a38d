/*
 * Loads booking information for one booking id into a ResultLiveData. invoke marks the receiver as
 * loading and asks the booking API in BookingRepositoryHolder for the record. The callback then
 * routes the outcome to onBookingInfoLoaded, which sets either success with the model or the
 * error.
 */
package app.booking.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

import app.data.model.ResultLiveData;

public final class BookingInfoFunction extends Lambda implements Function1 {
    public final BookingRepositoryHolder repositoryHolder;
    public final String bookingId;

    /**
     * Error wins over data: any non-null exception yields setError, and the model, possibly null,
     * is dropped.
     */
    public static final void onBookingInfoLoaded(ResultLiveData liveResource, BookingInfoModel bookingInfoModel, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            liveResource.setSuccess(bookingInfoModel);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData resultLiveData = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        resultLiveData.setLoading(0);
        // The callback captures the receiver, so the ResultLiveData that was marked loading is the
        // one that gets the final state.
        this.repositoryHolder.bookingApi.getBookingInformation(this.bookingId).runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                BookingInfoFunction.onBookingInfoLoaded(resultLiveData, (BookingInfoModel) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public BookingInfoFunction(BookingRepositoryHolder bookingRepositoryHolder, String bookingId) {
        // Arity 1 means invoke takes one argument, the ResultLiveData receiver.
        super(1);
        this.repositoryHolder = bookingRepositoryHolder;
        this.bookingId = bookingId;
    }
}
