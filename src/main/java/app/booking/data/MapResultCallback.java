/*
 * Casts the Parse cloud-function result to HashMap and passes it, with any error, to
 * CloudApi.parseTimeline together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class MapResultCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public MapResultCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseTimeline(this.callback, (HashMap) result, e);
    }
}
