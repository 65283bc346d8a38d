/*
 * Passes a cloud-function result, cast to Boolean, and any error to the post detail fragment's
 * onBookmarkRemoved.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ToggleResultCallback implements FunctionCallback {
    public final PostDetailFragment fragment;

    public ToggleResultCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException exception) {
        // A null result arrives as a null Boolean; a result of another type throws
        // ClassCastException.
        this.fragment.onBookmarkRemoved((Boolean) result, exception);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
