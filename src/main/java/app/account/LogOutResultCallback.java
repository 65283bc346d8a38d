/*
 * Runs after a Parse logout finishes and passes its ParseException, which is null on success, to
 * redirectToLoginWithMessage.
 */
package app.account;

import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogOutResultCallback implements LogOutCallback {

    public final AppBaseActivity activity;

    public LogOutResultCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        activity.redirectToLoginWithMessage(e);
    }

}
