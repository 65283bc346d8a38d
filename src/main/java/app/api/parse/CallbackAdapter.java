/*
 * Bridges a Parse function-call completion back to the FunctionCall that started it, carrying the
 * caller's callback along.
 */
package app.api.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackAdapter implements FunctionCallback<Object> {
    public final FunctionCallback callback;
    public final FunctionCall target;

    public CallbackAdapter(FunctionCall functionCall, FunctionCallback callback) {
        this.target = functionCall;
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // Result and exception pass through unchanged, together with the stored callback.
        this.target.onCallbackDone(this.callback, result, e);
    }
}
