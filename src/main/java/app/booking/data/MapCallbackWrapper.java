/*
 * Adapts a Parse cloud-function callback by forwarding each result to CloudApi.passMapResult with
 * the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class MapCallbackWrapper implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public MapCallbackWrapper(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object response, ParseException e) {
        // A null response passes the cast; a response that is not a Map throws ClassCastException
        // here.
        CloudApi.passMapResult(callback, (Map) response, e);
    }
}
