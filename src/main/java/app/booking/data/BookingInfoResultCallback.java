/*
 * Adapts a Parse cloud-function call: each done call hands the wrapped callback, the raw result
 * and any ParseException unchanged to CloudApi.parseBookingInfoResult.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BookingInfoResultCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public BookingInfoResultCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseBookingInfoResult(this.callback, result, parseException);
    }
}
