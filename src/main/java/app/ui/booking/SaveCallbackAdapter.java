/*
 * Parse save callback that passes the save's exception, which is null on success, to
 * NotificationFragment.onFetchError.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveCallbackAdapter implements SaveCallback {
    public final NotificationFragment fragment;

    public SaveCallbackAdapter(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // com.parse.ParseCallback1
    public final void done(ParseException parseException) {
        this.fragment.onFetchError(parseException);
    }
}
