/*
 * Binding for the item_coupon layout. It holds the icon, both side images, the card, the root
 * ConstraintLayout and three text views as final fields, and inflate() creates it with the default
 * binding component. The constructor only stores views; no variables or bindings are defined here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvCouponDate;

  @NonNull
  public final AppCompatTextView tvCouponName;

  /**
   * Views are stored by argument position. The first text argument fills titleText, the second
   * fills tvCouponDate and the third fills tvCouponName, so any reordering of the arguments
   * changes which view each field points to.
   */
  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout rootLayout, AppCompatImageView leftImage,
      AppCompatImageView rightImage, CardView cardView, AppCompatTextView date,
      AppCompatTextView price, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.cardView = cardView;
    this.titleText = date;
    this.tvCouponDate = price;
    this.tvCouponName = title;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_coupon with the default component and casts the result, which holds only when
    // that layout is bound to this class.
    return (ItemCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
