/*
 * When a menu is checked, records it as the fragment's selection and confirms that selection at
 * once.
 */
package app.ui.booking;

import android.os.Handler;
import android.os.Looper;

import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;
import jp.co.calralix.sybetix.fragment.ClearCheckedRunnable;
import jp.co.calralix.sybetix.model.gson.TempMenu;

public class TagMenuListener implements MenuAdapter.OnMenuCheckListener {

    public final ListTagMenuFragment fragment;

    public TagMenuListener(ListTagMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuChecked(TempMenu menu) {
        fragment.selectedMenu = menu;
        fragment.confirmSelection();
        // ClearCheckedRunnable is posted to the main looper with a 300 ms delay, so it runs after
        // the selection is already confirmed.
        new Handler(Looper.getMainLooper()).postDelayed(new ClearCheckedRunnable(fragment), 300);
    }

    /**
     * Unchecking a menu changes nothing.
     */
    @Override
    public void onMenuUnchecked(TempMenu menu) {

    }
}
