/*
 * Delivers a payment cloud function's result to BookingPaymentFragment as a PayPayResponse,
 * together with its ParseException; the Throwable overload falls back to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.PayPayResponse;

public final class PayPayResponseCallback implements FunctionCallback {
    public final BookingPaymentFragment owner;

    public PayPayResponseCallback(BookingPaymentFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // A result of any other type makes this cast throw ClassCastException.
        owner.onPayPayResponse((PayPayResponse) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
