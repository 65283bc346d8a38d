/*
 * Parse get callback that passes a fetched object and any error to onConfigLoaded on the
 * notification fragment.
 */
package app.ui.booking;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import support.callbacks.GetCallbackDefaults;

public final class ObjectLoadCallback implements GetCallback {
    public final NotificationFragment fragment;

    public ObjectLoadCallback(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        // The object and the error both go through unchanged, so null handling is left to the
        // fragment.
        this.fragment.onConfigLoaded(parseObject, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
