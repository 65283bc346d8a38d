/*
 * Binds one credit-card row, made of a brand icon, a delete icon, and name and number texts,
 * together with a CreditCard2 variable the item layout's expressions read. Each row is created
 * with inflate and then given its card through setCreditCard. When a row is reused for another
 * card, calling setCreditCard again replaces the value the layout reads.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.booking.data.CreditCard2;
import jp.sybetix.app.android.R;

public abstract class ItemCreditCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView brandIconImageView;

  /**
   * Exposed so the caller can attach the delete action; the card shown in that row is held in
   * mCreditCard.
   */
  @NonNull
  public final AppCompatImageView deleteImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  /**
   * Card currently shown. It starts as null until setCreditCard is called.
   */
  @Bindable
  public CreditCard2 mCreditCard;

  public ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView brandIconImageView, AppCompatImageView deleteImageView,
      AppCompatTextView nameTextView, AppCompatTextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandIconImageView = brandIconImageView;
    this.deleteImageView = deleteImageView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  /**
   * Accepts null, which clears the card shown in the row.
   */
  public abstract void setCreditCard(@Nullable app.booking.data.CreditCard2 creditCard);

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For RecyclerView rows, pass the parent and false. The row then takes the parent's layout
    // parameters without being added twice, because RecyclerView adds item views itself.
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
