/*
 * View holder for a multi-select gallery cell. Both the selected-state image and the check image
 * forward the cell's photo item to the same listener. The holder does not store the item. Each
 * click reads it from the root view's tag, so a click does nothing unless that tag holds a
 * PhotoItem.
 */
package app.salon.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.booking.data.PhotoItem;
import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemGalleryMultiSelectBinding;

public final class TypeSelectViewHolder extends BindingViewHolder<ItemGalleryMultiSelectBinding> {
  public TypeSelectViewHolder(ItemGalleryMultiSelectBinding binding, Function1<? super PhotoItem, Unit> listener) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(listener, "listener");
    binding.imageSelected.setOnClickListener(view -> onImageSelectedClicked(binding, listener, view));
    binding.imageCheck.setOnClickListener(view -> onImageCheckClicked(binding, listener, view));
  }

  public static final void onImageSelectedClicked(ItemGalleryMultiSelectBinding binding, Function1 listener, View v) {
    Intrinsics.checkNotNullParameter(binding, "$binding");
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Object object = binding.getRoot().getTag();
    // A missing tag, or a tag of another type, yields null and the click is ignored instead of
    // failing with a cast error.
    PhotoItem item = (object instanceof PhotoItem) ? (PhotoItem)object : null;
    if (item == null)
      return; 
    // The listener receives the item as it is currently tagged, which may differ from the item
    // first bound if the tag was replaced.
    listener.invoke(item);
  }

  /**
   * Behaves exactly like onImageSelectedClicked, so tapping either image hands the listener the
   * same item.
   */
  public static final void onImageCheckClicked(ItemGalleryMultiSelectBinding binding, Function1 listener, View v) {
    Intrinsics.checkNotNullParameter(binding, "$binding");
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Object object = binding.getRoot().getTag();
    PhotoItem item = (object instanceof PhotoItem) ? (PhotoItem)object : null;
    if (item == null)
      return; 
    listener.invoke(item);
  }
}
