package app.util2;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;


/**
 * Passes the stored user, the fetched object and any error to
 * AppUtils.markSoldaDexSettingSeen.
 */
public final class UserFetchCallback implements GetCallback {
    public final ParseUser $user;

    public UserFetchCallback(ParseUser parseUser) {
        this.$user = parseUser;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e2) {
        AppUtils.markSoldaDexSettingSeen(this.$user, parseObject, e2);
    }

    @Override
    public void done(Object obj, Throwable th) {
        done((ParseObject) obj, (ParseException) th);
    }
}
