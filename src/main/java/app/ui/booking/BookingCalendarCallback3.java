/*
 * Passes the result of a ParseObject fetch back to BookingCalendarFragment, casting it to
 * ParseUser and handing over the exception unchanged, so onUserFetched handles both success and
 * error.
 */
package app.ui.booking;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;

/**
 * Callback for user fetch in BookingCalendarFragment.
 */
public final class BookingCalendarCallback3 implements GetCallback<ParseObject> {
    public final BookingCalendarFragment fragment;

    public BookingCalendarCallback3(BookingCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        fragment.onUserFetched((ParseUser) parseObject, e);
    }

}
