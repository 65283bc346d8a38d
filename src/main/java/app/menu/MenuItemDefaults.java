/*
 * Static helpers that forward the content-description and tooltip setters to the SupportMenuItem
 * itself and return its result.
 */
package app.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemDefaults {
    public static MenuItem setContentDescription(SupportMenuItem supportMenuItem, CharSequence contentDescription) {
        // Returns the item's own return value unchanged, so chaining behaves as it does on the
        // item.
        return supportMenuItem.setContentDescription(contentDescription);
    }

    public static MenuItem setTooltipText(SupportMenuItem supportMenuItem, CharSequence tooltipText) {
        return supportMenuItem.setTooltipText(tooltipText);
    }
}
