/*
 * Unchecks every menu row in the fragment's current list, then refreshes through the fragment's
 * outermost wrapped adapter so the rows redraw; scheduleClearChecks posts it 300 ms after a
 * selection is confirmed.
 */
package jp.co.calralix.sybetix.fragment;

import java.util.Iterator;

import jp.co.calralix.sybetix.model.gson.TempMenu;

public class ClearCheckedRunnable implements Runnable {
    public final ListTagMenuFragment fragment;

    public ClearCheckedRunnable(ListTagMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Iterator<TempMenu> itemIterator = fragment.menus.iterator();
        while (itemIterator.hasNext()) {
            TempMenu tempMenu = itemIterator.next();
            tempMenu.mIsChecked = false;
        }
        fragment.finalAdapter.notifyDataSetChanged();
    }
}
