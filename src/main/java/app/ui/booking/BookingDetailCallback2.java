/*
 * Parse GetCallback that passes the fetched object and any error straight to
 * BookingDetailFragment.onProfileLoaded, so the fragment handles both success and failure in one
 * place.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailCallback2 implements GetCallback {
    public final BookingDetailFragment booking;

    public BookingDetailCallback2(BookingDetailFragment booking) {
        this.booking = booking;
    }

    @Override
    public final void done(ParseObject profile, ParseException exception) {
        this.booking.onProfileLoaded(profile, exception);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The untyped done overload is handed to GetCallbackDefaults rather than handled here.
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
