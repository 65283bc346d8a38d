/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseBooleanValue
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ObjectResultCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ObjectResultCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseBooleanValue(this.callback, result, e);
    }
}
