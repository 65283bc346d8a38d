/*
 * Kotlin function object passed where a slot-and-position callback is expected; it calls back into
 * the view holder without any rapid-tap filter.
 */
package app.ui.list;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import jp.co.calralix.sybetix.model.gson.SlotDay;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.ui.binding2.IxtetiaSearchPatternBinding;

/**
 * Two-argument callback taking a slot and its position. It reports the slot, then the ixtetia held
 * by the binding, if that is set.
 */
public final class SlotChangeHandler extends Lambda implements Function2 {
    public final IxtetiaAdapter.IxtetiaViewHolder holder;
    public final IxtetiaSearchPatternBinding binding;

    public SlotChangeHandler(IxtetiaAdapter.IxtetiaViewHolder holder, IxtetiaSearchPatternBinding binding) {
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        SlotDay slot = (SlotDay) o;
        // Both arguments arrive as Object: the slot is cast to SlotDay and the position is unboxed
        // from any Number; a null slot makes checkNotNullParameter throw.
        int position = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(slot, "slot");
        this.holder.callback.onSlotSelected(slot, position);
        // Read at call time, so later changes to the binding's ixtetia are seen.
        TopIxtetia ixtetia = this.binding.mIxtetia;
        if (ixtetia != null) {
            this.holder.callback.onIxtetiaSelected(ixtetia);
        }
        return Unit.INSTANCE;
    }
}
