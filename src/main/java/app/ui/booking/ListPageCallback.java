/*
 * Forwards a Parse function result, cast to a raw ArrayList, to ScheduleFragment.onSlotsUpdated,
 * tagged with the page number captured at construction.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ListPageCallback implements FunctionCallback {
    public final ScheduleFragment target;
    /**
     * Lets the fragment tell which requested page this response belongs to.
     */
    public final int page;

    public ListPageCallback(ScheduleFragment target, int page) {
        this.target = target;
        this.page = page;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        target.onSlotsUpdated(page, (ArrayList) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
