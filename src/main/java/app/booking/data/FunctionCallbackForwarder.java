package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Relays a cloud function result to CloudApi.parseBookingModelList, which converts it to a list of
 * BookingModel (or passes the error) for the wrapped callback.
 */
public final class FunctionCallbackForwarder implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public FunctionCallbackForwarder(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseBookingModelList(this.callback, result, e);
    }
}
