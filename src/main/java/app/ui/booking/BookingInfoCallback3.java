/*
 * Passes a Parse cloud-function result to BookingPaymentFragment2.onBookingFetched, cast to
 * BookingInfoModel, together with the ParseException. A result of another non-null type fails at
 * the cast. The Throwable overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

public final class BookingInfoCallback3 implements FunctionCallback {
    public final BookingPaymentFragment2 fragment;

    public BookingInfoCallback3(BookingPaymentFragment2 bookingPaymentFragment2) {
        this.fragment = bookingPaymentFragment2;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onBookingFetched((BookingInfoModel) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
