/*
 * Cloud-function callback for a BookingPaymentFragment. The result is cast to BookingInfoModel and
 * passed, with any ParseException, to onBookingLoaded. A null result passes the cast, and a result
 * of another type throws ClassCastException.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

public final class BookingInfoCallback implements FunctionCallback {
    public final BookingPaymentFragment fragment;

    public BookingInfoCallback(BookingPaymentFragment bookingPaymentFragment) {
        this.fragment = bookingPaymentFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onBookingLoaded((BookingInfoModel) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
