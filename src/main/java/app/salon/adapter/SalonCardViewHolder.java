/*
 * View holder for a selectable type card. A click anywhere on the row passes the holder's current
 * adapter position to an optional int callback.
 */
package app.salon.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemIxtetiaAddSalonTypeBinding;
import app.ui.callback.IntCallback;

public final class SalonCardViewHolder extends BindingViewHolder<ItemIxtetiaAddSalonTypeBinding> {
  public SalonCardViewHolder(ItemIxtetiaAddSalonTypeBinding binding, IntCallback callback) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    binding.getRoot().setOnClickListener(view -> onItemClicked(callback, this, view));
  }
  
  /**
   * The position is read at click time, not at bind time, so moves after binding are reflected. A
   * null callback turns the click into a no-op.
   */
  public static final void onItemClicked(IntCallback callback, SalonCardViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    if (callback != null)
      callback.accept(holder.getAbsoluteAdapterPosition()); 
  }
}
