/*
 * Holds the views of the payment-price confirmation dialog and inflates that layout without a
 * parent. The constructor passes the binding component, root and local field count to
 * ViewDataBinding. It keeps references to the two buttons and the two price text views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Generated binding for dialog_confirm_payment_price.xml
 *
 * <p>This binding class maps the views used in the R.layout.dialog_confirm_payment_price layout.
 */
public abstract class DialogConfirmPaymentPriceBinding extends ViewDataBinding {
  public DialogConfirmPaymentPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnConfirm,
      ConstraintLayout rootLayout, AppCompatTextView tvDescription, AppCompatTextView tvNote,
      AppCompatTextView tvPriceLabel, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvPriceLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public static DialogConfirmPaymentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself. The layout's generated binding is expected to extend this class for the cast to
    // hold.
    return (DialogConfirmPaymentPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_payment_price, null, false, DataBindingUtil.getDefaultComponent());
  }
}
