/*
 * View holder for a type card that keeps the context it was given. A click on the row passes the
 * current adapter position to an optional int callback.
 */
package app.salon.adapter;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemIxtetiaSalonTypeBinding;
import app.ui.callback.IntCallback;

public final class ServiceCardViewHolder extends BindingViewHolder<ItemIxtetiaSalonTypeBinding> {
  /**
   * The color load listener resolves its text colors from this context rather than from the item
   * view's.
   */
  public final Context context;
  
  public ServiceCardViewHolder(ItemIxtetiaSalonTypeBinding binding, Context context, IntCallback callback) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    binding.getRoot().setOnClickListener(view -> onItemClicked(callback, this, view));
  }
  
  /**
   * The position is taken when the click happens. With no callback, the click does nothing.
   */
  public static final void onItemClicked(IntCallback callback, ServiceCardViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    if (callback != null)
      callback.accept(holder.getAbsoluteAdapterPosition()); 
  }
}
