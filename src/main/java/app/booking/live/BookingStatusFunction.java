/*
 * Checks whether the user's bank information is complete and publishes the answer on a
 * ResultLiveData. invoke sets loading and calls the user API's isCompletedBankInfo.
 * onBankInfoChecked then turns the callback into success or error.
 */
package app.booking.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class BookingStatusFunction extends Lambda implements Function1 {
    public final BookingRepositoryHolder repositoryHolder;

    /**
     * A non-null exception always becomes setError; otherwise the Boolean, which may be null,
     * becomes the success value.
     */
    public static final void onBankInfoChecked(ResultLiveData liveResource, Boolean isCompleted, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            liveResource.setSuccess(isCompleted);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData resultLiveData = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        resultLiveData.setLoading(0);
        this.repositoryHolder.userApi.isCompletedBankInfo().runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                BookingStatusFunction.onBankInfoChecked(resultLiveData, (Boolean) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public BookingStatusFunction(BookingRepositoryHolder bookingRepositoryHolder) {
        // Arity 1: invoke receives only the ResultLiveData, and the holder supplies the API.
        super(1);
        this.repositoryHolder = bookingRepositoryHolder;
    }
}
