/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseTopNailists
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultDispatchCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultDispatchCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseTopNailists(this.callback, result, e);
    }
}
