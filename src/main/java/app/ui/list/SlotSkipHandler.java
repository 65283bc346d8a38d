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
    public final IxtetiaSearchPatternBinding repository;
    public final IxtetiaAdapter.IxtetiaViewHolder callbacks;

    public SlotSkipHandler(IxtetiaSearchPatternBinding repository1, IxtetiaAdapter.IxtetiaViewHolder callbacks1) {
        super(2);
        this.repository = repository1;
        this.callbacks = callbacks1;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        SlotDay slot = (SlotDay) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(slot, "$noName_0");
        TopIxtetia ixtetia = this.repository.mIxtetia;
        if (ixtetia != null) {
            this.callbacks.callback.onIxtetiaSelected(ixtetia);
        }
        return Unit.INSTANCE;
    }
}
