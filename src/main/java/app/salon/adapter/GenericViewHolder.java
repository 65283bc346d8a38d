/*
 * Holds one photo row's binding together with its context and the image-grid callback, so that
 * click actions built for a row can reach the callback through this holder. Construction fails on
 * a null binding, context or callback.
 */
package app.salon.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.booking.adapter.ImageGridAdapter;
import app.ui.binding2.ItemMemoPhotoBinding;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
  public final ItemMemoPhotoBinding binding;
  
  public final Context context;
  
  public final ImageGridAdapter.ImageGridCallback callback;
  
  public GenericViewHolder(ItemMemoPhotoBinding binding, Context context, ImageGridAdapter.ImageGridCallback callback) {
    // The binding's root view becomes the holder's item view, which RecyclerView measures and
    // recycles.
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.binding = binding;
    this.context = context;
    this.callback = callback;
  }
}
