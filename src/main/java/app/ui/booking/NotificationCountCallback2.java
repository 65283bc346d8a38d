/*
 * Stateless Parse function callback, shared through its single instance. It passes each result,
 * cast to NotificationCountModel, and its ParseException to Host.onNotificationCountLoaded. The
 * Throwable overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.NotificationCountModel;

public final class NotificationCountCallback2 implements FunctionCallback {
    public static final NotificationCountCallback2 instance = new NotificationCountCallback2();

    private NotificationCountCallback2() {
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        Host.onNotificationCountLoaded((NotificationCountModel) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
