/*
 * Parse cloud-function callback that casts the result to an ArrayList and passes it, with any
 * error, straight to BookingWaitingDialogFragment.showBookings.
 */
package app.dialog;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.dialog.BookingWaitingDialogFragment;


public final class BookingWaitingCallback implements FunctionCallback {
    public final BookingWaitingDialogFragment fragment;

    public BookingWaitingCallback(BookingWaitingDialogFragment bookingWaitingDialogFragment) {
        this.fragment = bookingWaitingDialogFragment;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        this.fragment.showBookings((ArrayList) obj, parseException);
    }

    @Override
    public void done(Object obj, Throwable throwable) {
        // The Throwable overload narrows to ParseException, so a throwable of another type throws
        // ClassCastException here.
        done(obj, (ParseException) throwable);
    }
}
