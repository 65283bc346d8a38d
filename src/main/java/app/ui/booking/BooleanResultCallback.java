/*
 * Stateless callback, so the single INSTANCE serves every call. Each result is cast to Boolean and
 * handed, with any exception, to the static SearchHashtagFragment.onHistorySaved.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanResultCallback implements FunctionCallback {
    public static final BooleanResultCallback INSTANCE = new BooleanResultCallback();

    private BooleanResultCallback() {
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        SearchHashtagFragment.onHistorySaved((Boolean) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
