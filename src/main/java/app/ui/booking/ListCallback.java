/*
 * Forwards the slot-change cloud-function result to ScheduleFragment as an ArrayList with any
 * ParseException. Throwable results go to the DefaultFunctionCallbacks default instead.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

/**
 * Callback for slot change in ScheduleFragment.
 */
public final class ListCallback implements FunctionCallback {
    public final ScheduleFragment owner;

    public ListCallback(ScheduleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void done(Object username, ParseException e) {
        // The parameter is the whole function result, cast to a list.
        owner.onSlotChangeCompleted((ArrayList) username, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
