/*
 * Cloud function callback that passes the map result and any error to onBookingStatusLoaded on the
 * post detail fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import support.callbacks.DefaultFunctionCallbacks;

public final class MapResultCallback implements FunctionCallback {
    public final PostDetailFragment fragment;

    public MapResultCallback(PostDetailFragment postDetailFragment) {
        this.fragment = postDetailFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The raw cast throws ClassCastException for a result that is not a HashMap; null passes
        // through.
        this.fragment.onBookingStatusLoaded((HashMap) result, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
