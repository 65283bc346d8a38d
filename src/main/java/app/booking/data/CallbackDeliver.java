/*
 * Bridges a Parse cloud-function completion to CloudApi: done passes the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseCancelPolicy.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackDeliver implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseCancelPolicy(callback, result, exception);
    }

    public CallbackDeliver(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
