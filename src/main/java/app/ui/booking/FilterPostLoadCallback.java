/*
 * Receives a Parse cloud-function result for the post filter screen, casts it to a list and passes
 * it with any error to the fragment's onRegionsLoaded.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.FilterPostFragment;

public final class FilterPostLoadCallback implements FunctionCallback {
    public final FilterPostFragment fragment;

    public FilterPostLoadCallback(FilterPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException exception) {
        // A null result passes the cast as a null list; any non-list result throws
        // ClassCastException.
        this.fragment.onRegionsLoaded((ArrayList) result, exception);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
