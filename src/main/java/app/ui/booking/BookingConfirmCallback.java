/*
 * Passes a Parse cloud-function result to BookingConfirmFragment.onSampleMessagesLoaded as an
 * ArrayList, together with the ParseException. A result of any other non-null type fails at the
 * cast. The Throwable overload is left to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingConfirmFragment;

public final class BookingConfirmCallback implements FunctionCallback {
    public final BookingConfirmFragment fragment;

    public BookingConfirmCallback(BookingConfirmFragment bookingConfirmFragment) {
        this.fragment = bookingConfirmFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onSampleMessagesLoaded((ArrayList) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
