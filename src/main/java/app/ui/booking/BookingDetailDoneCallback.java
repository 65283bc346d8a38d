/*
 * Forwards a Parse get result to the held BookingDetailFragment's onBookingStatusFetched, with the
 * fetched object and exception unchanged. The untyped Object and Throwable overload goes to
 * GetCallbackDefaults instead of reaching the fragment.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailDoneCallback
        implements GetCallback {
    public final BookingDetailFragment fragment;

    public BookingDetailDoneCallback(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseObject bookingStatus, ParseException e) {
        this.fragment.onBookingStatusFetched(bookingStatus, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
