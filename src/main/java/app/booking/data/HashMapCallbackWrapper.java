/*
 * Adapts a Parse cloud-function callback by forwarding each result to CloudApi.parseExistsResult
 * with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class HashMapCallbackWrapper implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public HashMapCallbackWrapper(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object response, ParseException e) {
        // A null response passes the cast; a response that is not a HashMap throws
        // ClassCastException here.
        CloudApi.parseExistsResult(callback, (HashMap) response, e);
    }
}
