/*
 * Shows transfer history items in a RecyclerView, with updates diffed through DiffCallback, and
 * gives each position a label for a fast-scroll bubble. Binding sets each row's item and shows the
 * month title only where a row's month differs from the row above it. Each run of same-month rows
 * therefore carries one header. Every holder it creates gets the same listener.
 */
package app.feed.month;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ItemTransferHistoryBinding;
import app.booking.data.TransferHistoryItemModel;
import app.data.model.DiffCallback;
import app.ui.sales.adapter.OptionsHolder;
import app.view.scroll.SectionTitleProvider;

public final class MonthTitleAdapter extends ListAdapter<TransferHistoryItemModel, OptionsHolder> implements SectionTitleProvider {
    public final MonthActionListener listener;

    public MonthTitleAdapter(MonthActionListener listener) {
        super(new DiffCallback());
        this.listener = listener;
    }

    @Override
    public String getSectionName(int position) {
        // Any failure while reading the item, such as a position outside the list, gives the label
        // "00" instead of throwing.
        try {
            return ((TransferHistoryItemModel) getItem(position)).bubbleTime;
        } catch (Exception e) {
            return "00";
        }
    }

    @Override
    public void onBindViewHolder(OptionsHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TransferHistoryItemModel item = (TransferHistoryItemModel) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        ((ItemTransferHistoryBinding) holder.binding).setTransferItem(item);
        // The month title is only shown on the first item of each month.
        if (position <= 0) {
            View monthTitle = ((ItemTransferHistoryBinding) holder.binding).titleText;
            Intrinsics.checkNotNullExpressionValue(monthTitle, "holder.binding.txtTitleMonth");
            monthTitle.setVisibility(View.VISIBLE);
        } else if (position - 1 < getItemCount() && Intrinsics.areEqual(((TransferHistoryItemModel) getItem(position)).month, ((TransferHistoryItemModel) getItem(position - 1)).month)) {
            View monthTitle = ((ItemTransferHistoryBinding) holder.binding).titleText;
            Intrinsics.checkNotNullExpressionValue(monthTitle, "holder.binding.txtTitleMonth");
            monthTitle.setVisibility(View.GONE);
        } else {
            View monthTitle = ((ItemTransferHistoryBinding) holder.binding).titleText;
            Intrinsics.checkNotNullExpressionValue(monthTitle, "holder.binding.txtTitleMonth");
            monthTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public OptionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new OptionsHolder(parent, this.listener);
    }
}
