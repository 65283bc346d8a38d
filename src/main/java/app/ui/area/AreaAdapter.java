/*
 * Shows Area items in a RecyclerView, with list updates diffed through DiffCallback. Each row is
 * inflated from its binding layout and wrapped in an AreaViewHolder. On bind the row's binding
 * receives its Area and the adapter's single click listener, so every row shares one handler.
 */
package app.ui.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import jp.co.calralix.sybetix.model.gson.Area;

import app.data.model.DiffCallback;
import app.ui.binding2.ItemSearchResultAreaBinding;

/**
 * 地域一覧のAdapter
 */
public final class AreaAdapter extends ListAdapter<Area, AreaViewHolder> {
    /**
     * One listener for all rows; null when the no-argument constructor is used, and rows then get
     * a null listener.
     */
    public final View.OnClickListener clickListener;

    public AreaAdapter() {
        super(new DiffCallback<>());
        clickListener = null;
    }

    @Override
    public void onBindViewHolder(@NotNull AreaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Area item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");

        // The same listener instance is handed to every row on each bind; the layout decides what
        // the Area and listener drive.
        View.OnClickListener clickListener = AreaAdapter.this.clickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        holder.binding.setArea(item);
        holder.binding.setClickListener(clickListener);
    }

    @NotNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        final ItemSearchResultAreaBinding binding = ItemSearchResultAreaBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");

        return new AreaViewHolder(binding);
    }

    /**
     * Use this constructor to give rows a click handler; it is fixed for the adapter's lifetime
     * because the field is final.
     */
    public AreaAdapter(View.OnClickListener clickListener) {
        super(new DiffCallback<>());
        this.clickListener = clickListener;
    }
}
