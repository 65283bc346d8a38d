/*
 * View holder for an album item row. It stores an optional listener and, on a row click, passes
 * the holder's current adapter position to it.
 */
package app.salon.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemAlbumCustomBinding;
import app.ui.callback.IntCallback;

public final class ServiceItemViewHolder extends BindingViewHolder<ItemAlbumCustomBinding> {
  public final IntCallback listener;

  public ServiceItemViewHolder(ItemAlbumCustomBinding binding, IntCallback listener) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.listener = listener;
    binding.getRoot().setOnClickListener(view -> onItemClicked(this, view));
  }

  /**
   * The listener is read from the holder when the click happens, so a null listener makes the
   * click do nothing instead of failing.
   */
  public static final void onItemClicked(ServiceItemViewHolder holder, View it) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    IntCallback intCallback = holder.listener;
    if (intCallback != null)
      intCallback.accept(holder.getAbsoluteAdapterPosition()); 
  }
}
