/*
 * Receives an untyped Parse cloud function result and passes it, cast to MenuGroups, to the
 * activity's onMenuDataLoaded along with the menu list captured at creation. A non-null result of
 * another type makes the cast throw.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import app.booking.data.MenuGroups;
import jp.co.calralix.sybetix.activity.BookingMenuActivity;

public final class BookingMenuCallback implements FunctionCallback<Object> {

    public final BookingMenuActivity activity;
    public final ArrayList menuItems;

    public BookingMenuCallback(BookingMenuActivity activity, ArrayList menuItems) {
        this.activity = activity;
        this.menuItems = menuItems;
    }

    @Override
    public final void done(Object result, ParseException e) {
        activity.onMenuDataLoaded(menuItems, (MenuGroups) result, e);
    }

}
