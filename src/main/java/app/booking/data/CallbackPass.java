/*
 * Bridges a Parse cloud-function completion to CloudApi: done hands the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseBookingModelsResult.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackPass implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseBookingModelsResult(callback, result, exception);
    }

    public CallbackPass(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
