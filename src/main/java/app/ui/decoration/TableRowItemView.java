/*
 * Table row that inflates the booking menu item layout into itself through its binding, attached
 * directly, and aligns its cells to the bottom.
 */
package app.ui.decoration;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TableRow;

import app.ui.binding2.LayoutItemBookingMenuBinding;

public final class TableRowItemView extends TableRow {
    public final LayoutItemBookingMenuBinding binding;

    public TableRowItemView(Context context) {
        super(context, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LayoutItemBookingMenuBinding.inflate(inflater, this, true);
        setGravity(Gravity.BOTTOM);
    }
}
