/*
 * Passes the Parse cloud-function result, uncast, and any error to CloudApi.parseBookingModelList
 * together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultRelayCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultRelayCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseBookingModelList(this.callback, result, e);
    }
}
