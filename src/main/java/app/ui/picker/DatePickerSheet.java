/*
 * Number-picker sheet titled for date selection whose options come from its styled items list,
 * shown as plain text. It keeps its own view cache next to the base class's.
 */
package app.ui.picker;

import android.text.Spanned;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

public final class DatePickerSheet extends NumberPickerSheet {
    public ArrayList<Spanned> items = new ArrayList<>();
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public int getTitleResId() {
        return R.string.label_title_select_date;
    }

    @Override
    public ArrayList<String> getItems() {
        // toString drops each Spanned's styling; order is kept, and an empty items list yields an
        // empty list.
        ArrayList<String> list = new ArrayList<>();
        Iterator<Spanned> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().toString());
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Overriding replaces the base method, so both this onDestroyView and the base one clear
        // only this class's map, never the base viewCache.
        this.cachedViews.clear();
    }
}
