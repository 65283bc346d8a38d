/*
 * Bridges a Parse cloud-function completion to CloudApi: done hands the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseBookingArray2.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackRelay implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseBookingArray2(callback, result, exception);
    }

    public CallbackRelay(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
