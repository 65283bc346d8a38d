/*
 * Stateless Parse cloud-function callback, shared through INSTANCE, that hands each list result
 * and error to IxtetiaRequestFragment.countBookingStatuses.
 */
package app.booking.viewmodel;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ListQueryCallback implements FunctionCallback<ArrayList> {

    public static final ListQueryCallback INSTANCE = new ListQueryCallback();

    private ListQueryCallback() {
    }

    @Override
    public final void done(ArrayList result, ParseException e) {
        IxtetiaRequestFragment.countBookingStatuses(result, e);
    }
}
