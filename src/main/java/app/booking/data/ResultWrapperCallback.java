/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseMenuCategories
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultWrapperCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultWrapperCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseMenuCategories(this.callback, result, e);
    }
}
