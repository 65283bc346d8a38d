package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Stateless, so one shared instance serves every call.
 */
public final class BooleanResultCallback implements FunctionCallback {
    public static final BooleanResultCallback INSTANCE = new BooleanResultCallback();

    private BooleanResultCallback() {
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        // The cloud result is cast to Boolean, so the function must return a boolean or null.
        SearchHashtagFragment.onHistorySaved((Boolean) obj, parseException);
    }

    @Override
    public void done(Object obj, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, obj, throwable);
    }
}
