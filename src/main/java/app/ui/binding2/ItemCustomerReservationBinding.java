/*
 * Binds the item_customer_reservation layout, exposing a cancel button, an avatar, status and menu
 * icons, a detail layout, and name, date, time and price texts. It has no bindable variables, so
 * an adapter or caller fills each view directly. inflate creates the binding with an optional
 * parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class ItemCustomerReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView customerAvatar;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final LinearLayoutCompat detailLayout;

  @NonNull
  public final AppCompatTextView customerName;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * The Barrier argument comes first after the base parameters, and all later arguments shift by
   * position. Callers must keep this exact order.
   */
  public ItemCustomerReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatButton cancelButton,
      CircleImageView customerAvatar, AppCompatImageView statusIcon, AppCompatImageView menuIcon,
      LinearLayoutCompat detailLayout, AppCompatTextView customerName,
      AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment starts from cancelButton. Each of the nine fields takes the argument with the
    // same name.
    this.cancelButton = cancelButton;
    this.customerAvatar = customerAvatar;
    this.statusIcon = statusIcon;
    this.menuIcon = menuIcon;
    this.detailLayout = detailLayout;
    this.customerName = customerName;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemCustomerReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if item_customer_reservation yields this binding type.
    return (ItemCustomerReservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_customer_reservation, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
