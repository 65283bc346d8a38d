/*
 * Forwards a Parse cloud function result to BookingCalendarFragment as a ChangeDateAvailableModel,
 * together with any ParseException; the Throwable overload is routed through the shared default
 * helper.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;

public final class BookingCalendarCallback implements FunctionCallback {
    public final BookingCalendarFragment fragment;

    public BookingCalendarCallback(BookingCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // The cast throws ClassCastException if the function returns another type; a null result
        // passes through unchanged.
        fragment.onDateAvailabilityLoaded((ChangeDateAvailableModel) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
