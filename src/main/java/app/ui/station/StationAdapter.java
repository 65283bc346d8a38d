/*
 * Shows StationModel items as nearest station rows in a RecyclerView, diffing updates through
 * DiffCallback. Each row is inflated from its binding layout and wrapped in a StationViewHolder.
 * On bind the row's binding gets its station and the adapter's one click listener, so all rows
 * share one handler.
 */
package app.ui.station;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import jp.co.calralix.sybetix.model.gson.StationModel;

import app.data.model.DiffCallback;
import app.ui.binding2.StationSearchResultItemBinding;

/**
 * 最寄駅一覧のAdapter
 */
public final class StationAdapter extends ListAdapter<StationModel, StationViewHolder> {
    /**
     * Shared by every row and fixed once constructed; null when the no-argument constructor was
     * used.
     */
    public final View.OnClickListener clickListener;

    /**
     * Rows built by this adapter get a null click listener.
     */
    public StationAdapter() {
        super(new DiffCallback<>());
        clickListener = null;
    }

    @Override
    public void onBindViewHolder(@NotNull StationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final StationModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");

        // The same listener goes to every row on each bind; the layout decides what the station
        // and listener drive.
        View.OnClickListener clickListener = StationAdapter.this.clickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        holder.binding.setStation(item);
        holder.binding.setClickListener(clickListener);
    }

    @NotNull
    @Override
    public StationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        final StationSearchResultItemBinding binding = StationSearchResultItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");

        return new StationViewHolder(binding);
    }

    /**
     * Use this constructor to give station rows a click handler; the same instance is set on each
     * bound row.
     */
    public StationAdapter(View.OnClickListener clickListener) {
        super(new DiffCallback<>());
        this.clickListener = clickListener;
    }

}
