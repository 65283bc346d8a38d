/*
 * Passes a Parse cloud-function result, cast to Boolean, and its exception to the captured
 * BookingDetailFragment's onSessionRefreshed.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailCallback4 implements FunctionCallback {

    public final BookingDetailFragment fragment;

    public BookingDetailCallback4(BookingDetailFragment bookingDetailFragment) {
        fragment = bookingDetailFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        fragment.onSessionRefreshed((Boolean) result, parseException);
    }

    /**
     * The Throwable overload delegates to the shared DefaultFunctionCallbacks helper, passing
     * itself.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
