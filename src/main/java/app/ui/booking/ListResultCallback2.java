/*
 * Forwards the result of a cloud function call, cast to a list of bookings, together with any
 * ParseException, to the customer booking list fragment.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

/** Passes the loaded booking list to the fragment. */
public final class ListResultCallback2 implements FunctionCallback {
    public ListResultCallback2(CustomerBookingListFragment customerBookingListFragment) {
        this.owner = customerBookingListFragment;
    }

    public final CustomerBookingListFragment owner;

    @Override
    public final void done(Object result, ParseException e) {
        // A null result passes through the cast as null. Any type other than ArrayList throws
        // ClassCastException.
        owner.onBookingsLoaded((ArrayList) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
