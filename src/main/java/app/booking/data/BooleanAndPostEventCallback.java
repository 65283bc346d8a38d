/*
 * Adapts a Parse cloud-function call by passing the wrapped callback, the raw result and any
 * ParseException from every done call to CloudApi.parseBooleanAndPostEvent.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanAndPostEventCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public BooleanAndPostEventCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseBooleanAndPostEvent(this.callback, result, parseException);
    }
}
