/*
 * Connects a MenuAdapter's check events to TagMenuDialogFragment. Checking a menu passes it to the
 * fragment's menuSelectionListener, if one is set, and then closes the dialog; unchecking is
 * ignored.
 */
package app.dialog;

import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.fragment.dialog.TagMenuDialogFragment;
import jp.co.calralix.sybetix.model.gson.TempMenu;

public class TagMenuListenerAdapter implements MenuAdapter.OnMenuCheckListener {
    public final TagMenuDialogFragment fragment;

    public TagMenuListenerAdapter(TagMenuDialogFragment tagMenuDialogFragment) {
        this.fragment = tagMenuDialogFragment;
    }

    @Override
    public void onMenuUnchecked(TempMenu menu) {
    }

    @Override
    public void onMenuChecked(TempMenu menu) {
        TagMenuDialogFragment tagMenuDialogFragment = this.fragment;
        TagMenuDialogFragment.MenuSelectionListener menuSelectionListener = tagMenuDialogFragment.menuSelectionListener;
        if (menuSelectionListener != null) {
            menuSelectionListener.onMenuSelected(menu);
        }
        // Dismissal happens even without a listener, and allowing state loss lets it run after the
        // host has saved its state.
        tagMenuDialogFragment.dismissAllowingStateLoss();
    }
}
