/*
 * Forwards a cloud function result, cast to HashMap, with its error and the wrapped callback to
 * CloudApi.parseChangeDateModel.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class MapCallbackForwarder2 implements FunctionCallback<Object> {
    public MapCallbackForwarder2(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        // Any other result type throws ClassCastException; null passes through.
        CloudApi.parseChangeDateModel(delegate, (HashMap) o, e);
    }

    public final FunctionCallback delegate;
}
