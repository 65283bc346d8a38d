/*
 * Cloud function callback that passes the booking list and any error to onBookingsLoaded on the
 * customer treatment-done fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.CustomerTreamentDoneFragment;

import support.callbacks.DefaultFunctionCallbacks;

public final class TreatmentDoneCallback2 implements FunctionCallback {
    public final CustomerTreamentDoneFragment fragment;

    public TreatmentDoneCallback2(CustomerTreamentDoneFragment customerTreamentDoneFragment) {
        this.fragment = customerTreamentDoneFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The raw cast throws ClassCastException if the result is not an ArrayList; a null result
        // passes through as null.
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
