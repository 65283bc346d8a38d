/*
 * Adapts a Parse find callback so that the query's list result and its error are both handed to
 * the given AddMenuFragment's onCategoriesLoaded.
 */
package app.ui.booking;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import jp.co.calralix.sybetix.fragment.AddMenuFragment;

public final class AddMenuCallback2 implements FindCallback {
    public final AddMenuFragment fragment;

    public AddMenuCallback2(AddMenuFragment addMenuFragment) {
        this.fragment = addMenuFragment;
    }

    @Override
    public final void done(List list, ParseException error) {
        this.fragment.onCategoriesLoaded(list, error);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        done((List) result, (ParseException) throwable);
    }
}
