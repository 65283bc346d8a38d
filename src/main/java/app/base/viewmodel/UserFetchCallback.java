/*
 * A shared, stateless callback that hands the result of a Parse user fetch to
 * BaseRegisterSmsFragment.onUserFetched.
 */
package app.base.viewmodel;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public final class UserFetchCallback implements GetCallback {

    public static final UserFetchCallback INSTANCE = new UserFetchCallback();

    private UserFetchCallback() {
    }

    /**
     * Both overloads cast the object to ParseUser and the error to ParseException; a fetched
     * object of another type throws.
     */
    @Override
    public final void done(Object object, Throwable exception) {
        BaseRegisterSmsFragment.onUserFetched((ParseUser) object, (ParseException) exception);
    }

    @Override
    public final void done(ParseObject object, ParseException exception) {
        BaseRegisterSmsFragment.onUserFetched((ParseUser) object, exception);
    }
}
