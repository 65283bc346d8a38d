/*
 * Forwards a cloud function result, cast to HashMap, with its error and the wrapped callback to
 * CloudApi.parseBanners.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class MapCallbackForwarder implements FunctionCallback<Object> {
    public MapCallbackForwarder(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        // Any other result type throws ClassCastException; null passes through.
        CloudApi.parseBanners(delegate, (HashMap) o, e);
    }

    public final FunctionCallback delegate;
}
