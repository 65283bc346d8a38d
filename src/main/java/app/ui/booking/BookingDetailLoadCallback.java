/*
 * Parse get callback that passes a fetched object, or the fetch error, to onProfileFetched on the
 * booking detail fragment.
 */
package app.ui.booking;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

import support.callbacks.GetCallbackDefaults;

public final class BookingDetailLoadCallback implements GetCallback {
    public final BookingDetailFragment fragment;

    public BookingDetailLoadCallback(BookingDetailFragment bookingDetailFragment) {
        this.fragment = bookingDetailFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        // Both arguments go through unchanged, so the fragment decides what a null object or a
        // non-null error means.
        this.fragment.onProfileFetched(parseObject, parseException);
    }

    /**
     * The untyped overload is delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
