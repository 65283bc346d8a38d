/*
 * Base binding for a sale list item that exposes the avatar, title, subtitle and time views and a
 * @Bindable SaleBooking. It leaves setBooking to the concrete binding, and inflate creates
 * item_sale together with its binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.sybetix.app.android.R;

public abstract class SaleBookingItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @Bindable
  public SaleBooking mBooking;

  public SaleBookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideLine, CircleImageView avatarImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  /**
   * Accepts null, as the annotation allows; how a null booking is shown is up to the
   * implementation.
   */
  public abstract void setBooking(@Nullable SaleBooking booking);

  @NonNull
  public static SaleBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_sale under root, attaching it only when attachToRoot is true, and returns the
    // binding mapped to that layout.
    return ViewDataBinding.<SaleBookingItemBinding>inflateInternal(inflater, R.layout.item_sale, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
