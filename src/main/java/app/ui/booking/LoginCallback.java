/*
 * Forwards the outcome of a Parse login, the logged-in user and any error, unchanged to the login
 * fragment's handleFacebookResult.
 */
package app.ui.booking;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class LoginCallback implements LogInCallback {
    public final AbstractLoginFragment fragment;

    public LoginCallback(AbstractLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        this.fragment.handleFacebookResult(user, exception);
    }
}
