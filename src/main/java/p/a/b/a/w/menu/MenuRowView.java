/*
 * Table row, aligned to the bottom, that hands a menu to its inflated binding and sets the
 * displayed name from the menu's price.
 */
package p.a.b.a.w.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TableRow;

import androidx.annotation.NonNull;

import jp.co.calralix.sybetix.model.gson.TempMenu;

import app.ui.binding2.SelectedBookingMenuItemBinding;
import app.util2.AppUtils;

public final class MenuRowView extends TableRow {

    public final SelectedBookingMenuItemBinding binding;

    public MenuRowView(@NonNull Context context) {
        super(context, null);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = SelectedBookingMenuItemBinding.inflate(inflater, this, true);
        setGravity(Gravity.BOTTOM);
    }

    public void bindMenu(@NonNull TempMenu menu) {
        binding.setMenu(menu);
        // TextUtils.equals is null-safe, so a title and id that are both null also match. On a
        // match the price is shown as a percentage, otherwise as currency.
        if (TextUtils.equals(menu.mTitle, menu.getObjectId())) {
            binding.setMenuName(AppUtils.formatPercent(menu.mPrice));
        } else {
            binding.setMenuName(AppUtils.formatCurrency(menu.mPrice));
        }
    }
}
