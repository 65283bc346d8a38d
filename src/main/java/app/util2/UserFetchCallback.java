/*
 * Holds a ParseUser fixed at construction, so the completion handler can pair that user with
 * whatever the fetch returns.
 */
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
    public final ParseUser user;

    public UserFetchCallback(ParseUser parseUser) {
        this.user = parseUser;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        AppUtils.markSoldaDexSettingSeen(this.user, parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // Called through the raw GetCallback interface; it casts both arguments to the Parse types
        // before delegating.
        done((ParseObject) result, (ParseException) throwable);
    }
}
