/*
 * Routes a Parse cloud-function completion, together with the stored callback, to
 * CloudApi.parseSuccessResult.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class HashMapResultCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    @Override
    public final void done(Object result, ParseException exception) {
        // The cast lets null through but throws ClassCastException for any result that is not a
        // HashMap.
        CloudApi.parseSuccessResult(callback, (HashMap) result, exception);
    }

    public HashMapResultCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }
}
