/*
 * Cloud-function callback for an IxtetiaCancelBookingFragment. The result is cast to
 * BookingInfoModel and passed, with any ParseException, to the fragment's onBookingLoaded. The
 * function must therefore return that model or null, or the cast throws.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.IxtetiaCancelBookingFragment;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

public final class CancelBookingCallback implements FunctionCallback {
    public final IxtetiaCancelBookingFragment fragment;

    public CancelBookingCallback(IxtetiaCancelBookingFragment ixtetiaCancelBookingFragment) {
        this.fragment = ixtetiaCancelBookingFragment;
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
