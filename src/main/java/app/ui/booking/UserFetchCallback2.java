/*
 * Carries the user id and token captured at creation into a Parse get callback, so the login
 * fragment's retryLogin receives them together with the fetched user and any error.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public final class UserFetchCallback2 implements GetCallback {
    public final AbstractLoginFragment loginFragment;
    public final String userId;
    public final String token;
    public UserFetchCallback2(AbstractLoginFragment loginFragment, String userId, String token) {
        this.loginFragment = loginFragment;
        this.userId = userId;
        this.token = token;
    }
    @Override
    public final void done(ParseObject result, ParseException exception) {
        AbstractLoginFragment target = loginFragment;
        // A null result casts without error; a non-user object throws ClassCastException.
        target.retryLogin(userId, token, (ParseUser) result, exception);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
