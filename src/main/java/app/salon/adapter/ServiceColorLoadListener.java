/*
 * Glide request listener that runs when a type card's icon has loaded. It applies one color,
 * chosen by the type's selection state, to the card's label and tints the drawable with it. Colors
 * are resolved from the context stored on the holder. Both callbacks return false, so Glide goes
 * on with its default handling.
 */
package app.salon.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.binding2.ItemIxtetiaSalonTypeBinding;

public final class ServiceColorLoadListener implements RequestListener {
  public final SalonType serviceType;

  public final ServiceCardViewHolder holder;

  public final ItemIxtetiaSalonTypeBinding binding;

  public ServiceColorLoadListener(SalonType serviceType, ServiceCardViewHolder holder, ItemIxtetiaSalonTypeBinding binding) {
    this.serviceType = serviceType;
    this.holder = holder;
    this.binding = binding;
  }
  
  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    // Returning false leaves the failure to Glide, and the label color is not changed.
    return false;
  }
  
  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable)resource;
    Context context = this.holder.context;
    // Teal marks a selected type and gray an unselected one, so the label and icon always share a
    // color.
    int textColor = ContextCompat.getColor(context, this.serviceType.isSelected() ? R.color.green_teal : R.color.gray_626262);
    this.binding.label.setTextColor(textColor);
    if (drawable != null)
      drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)); 
    return false;
  }
}
