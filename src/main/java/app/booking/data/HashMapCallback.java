/*
 * Routes a Parse cloud-function completion, together with the stored callback, to
 * CloudApi.parseMapResult.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class HashMapCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        // The cast lets null through but throws ClassCastException for any result that is not a
        // HashMap.
        CloudApi.parseMapResult(callback, (HashMap) result, exception);
    }

    public HashMapCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
