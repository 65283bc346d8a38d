/*
 * Relays a Parse cloud function's result and ParseException to a ResultHost.ResultHandler through
 * onResult. The generic Object/Throwable overload goes to DefaultFunctionCallbacks instead.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FunctionResultCallback2 implements FunctionCallback {
    public final ResultHost.ResultHandler listener;

    public FunctionResultCallback2(ResultHost.ResultHandler resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.listener.onResult(result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
