/*
 * Forwards a cloud function result, cast to a raw ArrayList, and any error to
 * IxtetiaTreamentDoneFragment.onBookingsLoaded.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.IxtetiaTreamentDoneFragment;

public final class TreatmentDoneCallback implements FunctionCallback {
    public final IxtetiaTreamentDoneFragment treatmentFragment;

    public TreatmentDoneCallback(IxtetiaTreamentDoneFragment treatmentFragment) {
        this.treatmentFragment = treatmentFragment;
    }

    @Override
    public final void done(Object items, ParseException error) {
        // A result that is not an ArrayList throws ClassCastException here. A null result is
        // passed on as null.
        this.treatmentFragment.onBookingsLoaded((ArrayList) items, error);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The Throwable overload is routed through the shared default in DefaultFunctionCallbacks.
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
