/*
 * Forwards a cloud function result, cast to HashMap, with its error and the wrapped callback to
 * CloudApi.parseSuccessFlag2.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class MapCallbackAdapter implements FunctionCallback<Object> {
    public MapCallbackAdapter(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        // Any other result type throws ClassCastException; null passes through.
        CloudApi.parseSuccessFlag2(delegate, (HashMap) o, e);
    }

    public final FunctionCallback delegate;
}
