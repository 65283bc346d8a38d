/*
 * A row tap flips the checkbox to the opposite of the area's enabled flag, then selects that area
 * through the adapter.
 */
package app.ui.list;

import android.view.View;

import app.booking.data.ParseArea;

public class AreaClickListener implements View.OnClickListener {

    public final AreaAdapter adapter;
    public final AreaAdapter.AreaViewHolder holder;
    public final ParseArea area;

    public AreaClickListener(AreaAdapter adapter, AreaAdapter.AreaViewHolder holder, ParseArea area) {
        this.adapter = adapter;
        this.holder = holder;
        this.area = area;
    }

    @Override
    public void onClick(View view) {
        // When the state really changes, setChecked fires the AreaCheckedListener bound to this
        // row, so selectArea runs once there and again on the next line.
        holder.checkBox.setChecked(!area.enabled);
        adapter.selectArea(area);
    }
}
