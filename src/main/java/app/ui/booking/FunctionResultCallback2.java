package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Relays a cloud function result and its error unchanged to the given ResultListener.
 */
public final class FunctionResultCallback2 implements FunctionCallback {
    public final ResultListener listener;

    public FunctionResultCallback2(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        this.listener.onResult(obj, parseException);
    }
}
