package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SlotDay;

import app.ui.binding2.IxtetiaSearchPatternBinding;

/**
 * Slot click handler for a ixtetia search row. It ignores which slot was clicked and reports the
 * row's ixtetia.
 */
public final class IxtetiaSelectHandler extends Lambda<Unit> implements Function2<SlotDay, Integer, Unit> {
  public final IxtetiaSearchPatternBinding binding;
  public final IxtetiaAdapter.IxtetiaViewHolder holder;

  public IxtetiaSelectHandler(IxtetiaSearchPatternBinding binding, IxtetiaAdapter.IxtetiaViewHolder holder) {
    // An arity of 2 matches the two arguments of Function2.
    super(2);
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Passes the ixtetia bound to the item on to the holder's callback.
   *
   * @param slotDay   clicked slot day, not used
   * @param itemIndex clicked slot index, not used
   * @return unit
   */
  @Override
  final public Unit invoke(SlotDay slotDay, Integer itemIndex) {
    // Nothing is reported while the binding holds no ixtetia.
    if (binding.mIxtetia != null) {
      holder.callback.onIxtetiaSelected(binding.mIxtetia);
    }

    return Unit.INSTANCE;
  }
}
