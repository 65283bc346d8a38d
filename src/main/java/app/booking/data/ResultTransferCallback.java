/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseBaseResult
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultTransferCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultTransferCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseBaseResult(this.callback, result, e);
    }
}
