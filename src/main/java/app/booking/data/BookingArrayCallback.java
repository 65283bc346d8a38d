/*
 * Adapts a Parse cloud-function call by forwarding the wrapped callback, the raw result and any
 * ParseException from each done call to CloudApi.parseBookingArray.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BookingArrayCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public BookingArrayCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override // com.parse.FunctionCallback
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseBookingArray(this.callback, result, parseException);
    }
}
