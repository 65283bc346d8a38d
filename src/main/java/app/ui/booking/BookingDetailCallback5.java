/*
 * A Parse GetCallback that routes a fetched object and its ParseException to
 * BookingDetailFragment.onUserFetched. The typed ParseObject/ParseException overload calls the
 * fragment directly. The generic Object/Throwable overload is delegated to GetCallbackDefaults.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailCallback5 implements GetCallback {
    public final BookingDetailFragment fragment;

    public BookingDetailCallback5(BookingDetailFragment bookingDetailFragment) {
        this.fragment = bookingDetailFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        this.fragment.onUserFetched(parseObject, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        GetCallbackDefaults.$default$done(this, result, throwable);
    }
}
