/*
 * Runnable that sets the held menu item enabled again each time it runs.
 */
package app.util2;

import android.view.MenuItem;

public class MenuItemEnabler implements Runnable {

    public final MenuItem menuItem;

    public MenuItemEnabler(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void run() {
        menuItem.setEnabled(true);
    }
}
