/*
 * Forwards slot results from a Parse cloud function to ScheduleFragment.onSlotsUpdatedByDate, with
 * the position captured at construction, so each reply updates the slot it was requested for. A
 * non-ArrayList result fails the cast, and null passes through as null.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ResultListCallback
        implements FunctionCallback
{
    public final ScheduleFragment owner;
    public final int position;

    public ResultListCallback(ScheduleFragment $outer, int position) {
        this.owner = $outer;
        this.position = position;
    }

    @Override
    public final void done(Object slots, ParseException e) {
        this.owner.onSlotsUpdatedByDate(this.position, (ArrayList)slots, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
