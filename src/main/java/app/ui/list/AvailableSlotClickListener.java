package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SlotDay;

import app.ui.binding2.IxtetiaSearchPatternBinding;

/**
 * Tap on an available slot of an IxtetiaListAdapter row: reports the slot, then opens the bound
 * ixtetia.
 */
public final class AvailableSlotClickListener extends Lambda<Unit> implements Function2<SlotDay, Integer, Unit> {
    public final IxtetiaListAdapter.IxtetiaViewHolder holder;
    public final IxtetiaSearchPatternBinding binding;

    public AvailableSlotClickListener(IxtetiaListAdapter.IxtetiaViewHolder holder, IxtetiaSearchPatternBinding binding) {
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Unit invoke(SlotDay slotDay, Integer position) {
        holder.ixtetiaCallback.onSlotClick(slotDay, position);
        if (binding.mIxtetia != null) {
            holder.ixtetiaCallback.onIxtetiaClick(binding.mIxtetia);
        }
        return Unit.INSTANCE;
    }
}
