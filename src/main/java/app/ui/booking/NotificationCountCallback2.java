package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.NotificationCountModel;

/**
 * A shared stateless instance that passes the notification count and any error to
 * Host.onNotificationCountLoaded.
 */
public final class NotificationCountCallback2 implements FunctionCallback {
    public static final NotificationCountCallback2 instance = new NotificationCountCallback2();

    private NotificationCountCallback2() {
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        Host.onNotificationCountLoaded((NotificationCountModel) obj, parseException);
    }

    @Override
    public void done(Object obj, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, obj, throwable);
    }
}
