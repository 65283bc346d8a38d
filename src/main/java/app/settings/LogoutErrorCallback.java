/*
 * Relays the outcome of a Parse logout to the static UnsubscribeConfirmFragment.onLogoutDone,
 * together with the fragment this callback was built for; the exception is passed on unchanged.
 */
package app.settings;

import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogoutErrorCallback implements LogOutCallback {
    public final UnsubscribeConfirmFragment fragment;

    public LogoutErrorCallback(UnsubscribeConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseException parseException) {
        UnsubscribeConfirmFragment.onLogoutDone(this.fragment, parseException);
    }
}
