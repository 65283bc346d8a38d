/*
 * Cloud function callback that passes the booking list and any error to onBookingsLoaded on the
 * booking calendar fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;

import support.callbacks.DefaultFunctionCallbacks;

public final class CalendarCallback implements FunctionCallback {
    public final BookingCalendarFragment fragment;

    public CalendarCallback(BookingCalendarFragment bookingCalendarFragment) {
        this.fragment = bookingCalendarFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The raw cast throws ClassCastException if the result is not an ArrayList; a null result
        // passes through as null.
        this.fragment.onBookingsLoaded((ArrayList) result, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
