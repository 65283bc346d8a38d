/*
 * Adapts Parse's logout completion to the static LogoutCallback.onLogoutDone, passing the stored
 * Host and the ParseException, if any.
 */
package app.ui.booking;

import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogOutErrorCallback implements LogOutCallback {
    public final Host host;

    @Override
    public final void done(ParseException e) {
        LogoutCallback.onLogoutDone(host, e);
    }

    public LogOutErrorCallback(Host host) {
        this.host = host;
    }
}
