/*
 * Inflates a transfer-history row and wires its clicks to a MonthActionListener. Tapping the whole
 * row reports the bound item's sale id, the amount label asks for the next month, and the flag,
 * type and arrow icons each ask for the previous month. Every handler is wrapped in
 * BindingAdapters.singleClickListener and skips the call when the listener is null.
 */
package app.ui.sales.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.booking.data.TransferHistoryItemModel;
import app.data.model.BindingViewHolder;
import app.feed.month.MonthActionListener;
import app.ui.binding2.ItemTransferHistoryBinding;
import app.util.BindingAdapters;

import kotlin.Unit;

public final class OptionsHolder extends BindingViewHolder<ItemTransferHistoryBinding> {
    public OptionsHolder(ViewGroup parent, MonthActionListener listener) {
        super(ItemTransferHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        final ItemTransferHistoryBinding binding = this.binding;
        binding.getRoot().setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (listener != null) {
                // The item is read from the binding at click time rather than captured here, so
                // after the holder is rebound to another row, the new row's id is sent.
                TransferHistoryItemModel transferItem = binding.mTransferItem;
                String saleId = transferItem != null ? transferItem.saleId : null;
                // A missing item or sale id is sent as an empty string, never as null.
                if (saleId == null) {
                    saleId = "";
                }
                listener.onYearSelected(saleId);
            }
            return Unit.INSTANCE;
        }, 1));
        binding.amountLabel.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (listener != null) {
                listener.onNextMonth();
            }
            return Unit.INSTANCE;
        }, 1));
        binding.iconFlag.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (listener != null) {
                listener.onPreviousMonth();
            }
            return Unit.INSTANCE;
        }, 1));
        binding.iconType.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (listener != null) {
                listener.onPreviousMonth();
            }
            return Unit.INSTANCE;
        }, 1));
        binding.iconArrow.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (listener != null) {
                listener.onPreviousMonth();
            }
            return Unit.INSTANCE;
        }, 1));
    }
}
