/*
 * Passes a Parse logout result to the screen by wrapping the exception in a VerifyOtpErrorCallback
 * and calling its onLogoutComplete with it.
 */
package app.auth.verifyotp;

import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogOutCallbackHandler implements LogOutCallback {

    public final VerifyOtpBaseFragment screen;


    public LogOutCallbackHandler(VerifyOtpBaseFragment screen) {
        this.screen = screen;
    }


    @Override
    public final void done(ParseException e) {
        new VerifyOtpBaseFragment.VerifyOtpErrorCallback(e, screen).onLogoutComplete(e);
    }
}
