package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SlotDay;

import app.ui.binding2.IxtetiaSearchPatternBinding;

/**
 * Tap on a recent slot of an IxtetiaListAdapter row: opens the bound ixtetia.
 */
public final class RecentSlotClickListener extends Lambda<Unit> implements Function2<SlotDay, Integer, Unit> {
    public final IxtetiaSearchPatternBinding binding;
    public final IxtetiaListAdapter.IxtetiaViewHolder holder;

    public RecentSlotClickListener(IxtetiaSearchPatternBinding binding, IxtetiaListAdapter.IxtetiaViewHolder holder) {
        super(2);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Unit invoke(SlotDay slotDay, Integer position) {
        // Nothing is reported while the binding holds no ixtetia.
        if (binding.mIxtetia != null) {
            holder.ixtetiaCallback.onIxtetiaClick(binding.mIxtetia);
        }
        return Unit.INSTANCE;
    }
}
