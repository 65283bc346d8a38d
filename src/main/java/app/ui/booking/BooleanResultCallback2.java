/*
 * Forwards the result of a cloud function call to PostDetailFragment.onBookmarkAdded, cast to
 * Boolean together with any ParseException.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanResultCallback2 implements FunctionCallback {
    public final PostDetailFragment host;

    public BooleanResultCallback2(PostDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void done(Object result, ParseException error) {
        // A result that is not a Boolean throws ClassCastException here. A null result reaches the
        // host as a null Boolean.
        this.host.onBookmarkAdded((Boolean) result, error);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The Throwable overload is routed through the shared default in DefaultFunctionCallbacks.
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
