/*
 * Kotlin function object for a slot-and-position callback that discards both values and reports
 * only the binding's ixtetia to the view holder's callback.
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
 * Ignores the slot and its position. It only reports the ixtetia held by the binding, if that is
 * set.
 */
public final class SlotSkipHandler extends Lambda implements Function2 {
    public final IxtetiaSearchPatternBinding binding;
    public final IxtetiaAdapter.IxtetiaViewHolder holder;

    /**
     * Takes binding before holder, the reverse order of the post and slot-change handlers.
     */
    public SlotSkipHandler(IxtetiaSearchPatternBinding binding, IxtetiaAdapter.IxtetiaViewHolder holder) {
        super(2);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The position is unboxed and discarded, so its cast still fails on a non-Number; a null
        // slot makes checkNotNullParameter throw.
        SlotDay slot = (SlotDay) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(slot, "$noName_0");
        TopIxtetia ixtetia = this.binding.mIxtetia;
        if (ixtetia != null) {
            this.holder.callback.onIxtetiaSelected(ixtetia);
        }
        return Unit.INSTANCE;
    }
}
