/*
 * Relays a Parse cloud function's result and exception, unchanged, to the wrapped
 * FunctionResultListener's onResult.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FunctionResultCallback
        implements FunctionCallback {

    public final FunctionResultListener callback;

    public FunctionResultCallback(FunctionResultListener $outer) {
        this.callback = $outer;
    }

    @Override
    public final void done(Object result, ParseException e) {
        this.callback.onResult(result, e);
    }
}
