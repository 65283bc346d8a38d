/*
 * Lists AreaStationModel entries by name as selectable rows. Each holder is built with the
 * adapter's multiSelect flag and listener. A row's selected look is read from the holder's
 * selectable state, not from the model.
 */
package app.booking.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.booking.data.AreaStationModel;
import app.data.model.DiffCallback;
import app.ui.binding2.AreaSimpleBinding;
import app.ui.callback.IntCallback;
import app.ui.sales.adapter.SelectableHolder;

public final class ItemAdapter extends ListAdapter<AreaStationModel, SelectableHolder> {
    /**
     * Fixed at construction; each holder created gets the same value.
     */
    public final boolean multiSelect;
    public final IntCallback listener;

    public ItemAdapter(boolean multiSelect, IntCallback listener) {
        super(new DiffCallback());
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectableHolder selectableHolder, int i) {
        SelectableHolder selectableHolder2 = selectableHolder;
        Intrinsics.checkNotNullParameter(selectableHolder2, "holder");
        AreaStationModel item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        AreaStationModel areaStationModel = item;
        Intrinsics.checkNotNullParameter(areaStationModel, "item");
        AreaSimpleBinding areaSimpleBinding = selectableHolder2.binding;
        areaSimpleBinding.setLabel(areaStationModel.name);
        // selectable belongs to the holder, which RecyclerView reuses across positions, so the
        // look follows whatever the holder holds at bind time.
        areaSimpleBinding.setSelected(selectableHolder2.selectable);
        // Applies the label and state at once rather than on the next frame, so a recycled row
        // never briefly shows the previous entry.
        areaSimpleBinding.executePendingBindings();
    }

    @Override
    public SelectableHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AreaSimpleBinding inflate = AreaSimpleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SelectableHolder(inflate, this.multiSelect, this.listener);
    }
}
