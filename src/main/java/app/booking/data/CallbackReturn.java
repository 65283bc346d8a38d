/*
 * Bridges a Parse cloud-function completion to CloudApi: done hands the stored caller callback,
 * the raw result and the exception unchanged to CloudApi.parseConfigOptions.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackReturn implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseConfigOptions(callback, result, exception);
    }

    public CallbackReturn(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
