/*
 * Routes a Parse cloud function result to BookingPaymentFragment2.onPayPayResponse, cast to
 * PayPayResponse; the Throwable overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.PayPayResponse;

public final class PayPayCallback implements FunctionCallback {
    public final BookingPaymentFragment2 owner;

    public PayPayCallback(BookingPaymentFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // A null result passes the cast as null, alongside the error e.
        owner.onPayPayResponse((PayPayResponse) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
