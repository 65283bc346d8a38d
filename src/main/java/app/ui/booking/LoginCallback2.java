/*
 * Hands a login result to AbstractLoginFragment together with the username captured at
 * construction, so verifyLoginResult can check the result against the name that was entered.
 */
package app.ui.booking;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Callback for login result in AbstractLoginFragment.
 */
public final class LoginCallback2 implements LogInCallback {
    public final AbstractLoginFragment owner;
    public final String username;

    public LoginCallback2(AbstractLoginFragment owner, String username) {
        this.owner = owner;
        this.username = username;
    }

    @Override
    public final void done(ParseUser parseUser, ParseException e) {
        owner.verifyLoginResult(username, parseUser, e);
    }

}
