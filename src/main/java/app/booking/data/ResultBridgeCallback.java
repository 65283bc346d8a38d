/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseWeekdays together
 * with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultBridgeCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultBridgeCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseWeekdays(this.callback, result, e);
    }
}
