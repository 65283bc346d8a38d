/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parsePointReward
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultForwardCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultForwardCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parsePointReward(this.callback, result, e);
    }
}
