/*
 * Bridges a Parse cloud-function completion to CloudApi: done hands the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseBookingInfo.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackNotify implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseBookingInfo(callback, result, exception);
    }

    public CallbackNotify(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
