/*
 * Passes a cloud function's raw result and error, with no cast, together with the wrapped callback
 * to CloudApi.parseBoolean.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ObjectCallbackForwarder implements FunctionCallback<Object> {
    public ObjectCallbackForwarder(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        CloudApi.parseBoolean(delegate, o, e);
    }

    public final FunctionCallback delegate;
}
