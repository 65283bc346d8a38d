/*
 * Glide request listener that runs once an icon image is loaded for a type card. It colors both
 * the card's name text and the loaded drawable according to the type's selection state. The color
 * is resolved through the item view's context. The listener never consumes the event, so Glide
 * still delivers the image to its target.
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

import app.ui.binding2.ItemIxtetiaAddSalonTypeBinding;

public final class SalonColorLoadListener implements RequestListener {
  public final SalonType salonType;

  public final SalonCardViewHolder holder;

  public final ItemIxtetiaAddSalonTypeBinding binding;

  public SalonColorLoadListener(SalonType salonType, SalonCardViewHolder holder, ItemIxtetiaAddSalonTypeBinding binding) {
    this.salonType = salonType;
    this.holder = holder;
    this.binding = binding;
  }
  
  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    // Returning false lets Glide handle the failure normally, and the text color is left
    // untouched.
    return false;
  }
  
  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable)resource;
    Context context = this.holder.itemView.getContext();
    // Selected types get the teal color and unselected ones the gray, and this same value is used
    // for both the label and the icon.
    int textColor = ContextCompat.getColor(context, this.salonType.isSelected() ? R.color.green_teal : R.color.gray_626262);
    this.binding.nameText.setTextColor(textColor);
    if (drawable != null)
      drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)); 
    return false;
  }
}
