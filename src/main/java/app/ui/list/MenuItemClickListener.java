/*
 * Routes a popup-menu choice for one TempMenu in a MenuNalistPageAdapter. The selected item id
 * picks which method of the adapter's menuActionListener runs: activate, deactivate, edit and
 * delete receive the captured menu, and change takes no argument.
 */
package app.ui.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import jp.co.calralix.sybetix.adapter.MenuNalistPageAdapter;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MenuNalistPageAdapter adapter;
    public final TempMenu menu;

    public MenuItemClickListener(MenuNalistPageAdapter adapter, TempMenu data) {
        this.adapter = adapter;
        this.menu = data;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_active) {
            // The listener is read from the adapter at click time and skipped when null, so
            // nothing happens if none is set.
            if (adapter.menuActionListener != null) {
                adapter.menuActionListener.onActivateMenu(menu);
            }

        } else if (item.getItemId() == R.id.menu_item_deactive) {
            if (adapter.menuActionListener != null) {
                adapter.menuActionListener.onDeactivateMenu(menu);
            }

        } else if (item.getItemId() == R.id.menu_item_edit) {
            if (adapter.menuActionListener != null) {
                adapter.menuActionListener.onEditMenu(menu);
            }

        } else if (item.getItemId() == R.id.menu_item_delele) {
            if (adapter.menuActionListener != null) {
                adapter.menuActionListener.onDeleteMenu(menu);
            }

        } else if (item.getItemId() == R.id.menu_item_change) {
            if (adapter.menuActionListener != null) {
                adapter.menuActionListener.onChange();
            }

        }
        // True for every id, including unmatched ones, so the popup treats each selection as
        // handled.
        return true;
    }
}
