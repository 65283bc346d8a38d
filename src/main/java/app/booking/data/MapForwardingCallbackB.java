/*
 * Parse cloud-function callback that passes a map-shaped result, its error and the wrapped
 * delegate to CloudApi.parseSuccessMap.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class MapForwardingCallbackB implements FunctionCallback<Object> {
    public final FunctionCallback delegate;

    public MapForwardingCallbackB(FunctionCallback functionCallback) {
        this.delegate = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // Unchecked cast: a result that is not a HashMap throws ClassCastException here, before
        // the delegate is reached.
        CloudApi.parseSuccessMap(delegate, (HashMap<String, Object>) result, e);
    }
}
