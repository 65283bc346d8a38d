/*
 * Adapts a Parse GetCallback to the activity's onUserLoaded by casting the fetched ParseObject to
 * ParseUser, so the fetch must target a user object. A null result passes through the cast
 * unchanged.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.BookingMenuActivity;

public final class BookingMenuObjectCallback implements GetCallback<ParseObject> {

    public final BookingMenuActivity activity;

    public BookingMenuObjectCallback(BookingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        activity.onUserLoaded((ParseUser) parseObject, e);
    }

}
