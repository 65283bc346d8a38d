package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;

import support.callbacks.DefaultFunctionCallbacks;

/**
 * Passes the result to onBookingsLoaded as a raw ArrayList. A null result passes the cast, but any
 * non-list result throws ClassCastException.
 */
public final class CalendarCallback implements FunctionCallback {
    public final BookingCalendarFragment fragment;

    public CalendarCallback(BookingCalendarFragment bookingCalendarFragment) {
        this.fragment = bookingCalendarFragment;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        this.fragment.onBookingsLoaded((ArrayList) obj, parseException);
    }

    @Override
    public void done(Object obj, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, obj, throwable);
    }
}
