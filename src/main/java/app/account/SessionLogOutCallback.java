package app.account;

import com.parse.LogOutCallback;
import com.parse.ParseException;

/**
 * AppBaseActivity's callback: after a "Login required." error the user is logged
 * out and sent to the login screen without a message.
 */
public final class SessionLogOutCallback implements LogOutCallback {

    public final AppBaseActivity activity;

    public SessionLogOutCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        activity.redirectToLogin(e);
    }
}
