/*
 * Forwards the BookingInfo cloud-function result to CardErrorBefore2DaysDialogFragment, casting
 * the raw result to BookingInfoModel. The Throwable overload goes to the shared default in
 * DefaultFunctionCallbacks instead of the fragment.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CardErrorBefore2DaysDialogFragment;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

/**
 * Callback for BookingInfo fetch in CardErrorBefore2DaysDialogFragment.
 */
public final class CardErrorDialogCallback implements FunctionCallback {
    public final CardErrorBefore2DaysDialogFragment fragment;

    public CardErrorDialogCallback(CardErrorBefore2DaysDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // The exception is passed along, so the fragment decides how to handle errors.
        fragment.onBookingInfoFetched((BookingInfoModel) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
