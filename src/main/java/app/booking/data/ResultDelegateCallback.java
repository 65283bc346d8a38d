/*
 * Passes the Parse cloud-function result, uncast, and any error to
 * CloudApi.parsePostListForFollowers together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultDelegateCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultDelegateCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parsePostListForFollowers(this.callback, result, e);
    }
}
