/*
 * Handles a checkbox toggle by writing the new state into the area at the bound position, then
 * calling selectArea. selectArea re-derives every flag from the object id, so this area ends up
 * enabled either way.
 */
package app.ui.list;

import android.widget.CompoundButton;

import app.booking.data.ParseArea;

public class AreaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AreaAdapter adapter;
    public final int position;
    public final ParseArea area;

    public AreaCheckedListener(AreaAdapter adapter, int position, ParseArea area) {
        this.adapter = adapter;
        this.position = position;
        this.area = area;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        adapter.areas.get(position).enabled = b;
        adapter.selectArea(area);
    }
}
