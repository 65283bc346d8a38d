/*
 * Adapts a Parse FindCallback to the owning EditMenuFragment: both done overloads end in
 * onMenusLoaded, the generic one first casting its result to List and its error to ParseException.
 */
package app.ui.booking;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class BookingListCallback implements FindCallback {
    public final EditMenuFragment owner;

    public BookingListCallback(EditMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void done(List list, ParseException e) {
        owner.onMenusLoaded(list, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        done((List) result, (ParseException) throwable);
    }
}
