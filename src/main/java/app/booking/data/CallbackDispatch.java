/*
 * Bridges a Parse cloud-function completion to CloudApi: done hands the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseBookingPointDetail.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackDispatch implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseBookingPointDetail(callback, result, exception);
    }

    public CallbackDispatch(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
