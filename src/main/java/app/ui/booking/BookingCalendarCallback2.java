/*
 * Relays the result of a Parse get request to the booking calendar fragment, pairing the fetched
 * user with the user captured when this callback was built.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;

public final class BookingCalendarCallback2 implements GetCallback {
    public final BookingCalendarFragment fragment;
    public final ParseUser user;

    @Override
    public final void done(ParseObject result, ParseException exception) {
        // A null result casts to ParseUser without error; a non-null object of another class would
        // throw ClassCastException here.
        fragment.onUsersLoaded(user, (ParseUser) result, exception);
    }

    public BookingCalendarCallback2(BookingCalendarFragment fragment, ParseUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
