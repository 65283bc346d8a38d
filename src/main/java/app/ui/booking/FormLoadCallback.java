/*
 * Cloud function callback that passes the raw result and any error to handleMainActivityResultAlt
 * on the notification fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import support.callbacks.DefaultFunctionCallbacks;

public final class FormLoadCallback implements FunctionCallback {
    public final NotificationFragment fragment;

    public FormLoadCallback(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The result is passed uncast, so the fragment interprets its type.
        this.fragment.handleMainActivityResultAlt(result, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
