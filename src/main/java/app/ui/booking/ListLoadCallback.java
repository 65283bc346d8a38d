/*
 * Forwards a cloud function result, cast to a raw ArrayList, and any error to
 * UserLikesFragment.onPostsLoaded. A result that is not an ArrayList throws ClassCastException.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ListLoadCallback implements FunctionCallback {
    public final UserLikesFragment host;

    public ListLoadCallback(UserLikesFragment host) {
        this.host = host;
    }

    @Override
    public final void done(Object items, ParseException error) {
        this.host.onPostsLoaded((ArrayList) items, error);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The Throwable overload is routed through the shared default in DefaultFunctionCallbacks.
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
