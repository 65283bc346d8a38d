package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.IxtetiaSearchPatternBinding;
import app.ui.list.IxtetiaAdapter.IxtetiaViewHolder;

import jp.co.calralix.sybetix.model.gson.SlotDay;

/**
 * Slot tap handler: reports the slot with its index, then the bound ixtetia if one is set. Unlike
 * post taps, there is no rapid-click guard.
 */
public final class SlotSelectedAction extends Lambda implements Function2 {
    public final IxtetiaViewHolder holder;
    public final IxtetiaSearchPatternBinding binding;

    public SlotSelectedAction(IxtetiaViewHolder holder,
                              IxtetiaSearchPatternBinding binding) {
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object slot, Object index) {
        SlotDay slotDay = (SlotDay) slot;
        // index must be a Number and slot a SlotDay, or the casts throw.
        int intValue = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(slotDay, "slot");
        this.holder.callback.onSlotSelected(slotDay, intValue);
        if (this.binding.mIxtetia != null) {
            IxtetiaSearchPatternBinding ixtetiaBinding = this.binding;
            this.holder.callback.onIxtetiaSelected(ixtetiaBinding.mIxtetia);
        }
        return Unit.INSTANCE;
    }
}
