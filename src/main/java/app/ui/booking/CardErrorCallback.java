/*
 * Cloud function callback that passes the booking list and any error to onBookingsLoaded on the
 * list card error fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.ListCardErrorAfterTreatmentFragment;

import support.callbacks.DefaultFunctionCallbacks;

public final class CardErrorCallback implements FunctionCallback {
    public final ListCardErrorAfterTreatmentFragment fragment;

    public CardErrorCallback(ListCardErrorAfterTreatmentFragment listCardErrorAfterTreatmentFragment) {
        this.fragment = listCardErrorAfterTreatmentFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The raw cast throws ClassCastException if the result is not an ArrayList; a null result
        // is passed as null.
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
