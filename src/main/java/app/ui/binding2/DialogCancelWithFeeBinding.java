/*
 * Holds the views of a cancel-with-fee confirmation dialog and a bindable cancel processor. A
 * concrete subclass supplies setProcessor and the binding logic, and inflate creates the binding
 * from the dialog layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor;
import jp.sybetix.app.android.R;

public abstract class DialogCancelWithFeeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox checkAgree;

  @NonNull
  public final LinearLayoutCompat layoutFee;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  public CancelBookingWithFeeProcessor mCancelProcessor;

  /**
   * Stores the view references found in the inflated layout and passed in by the concrete
   * subclass; _localFieldCount is the number of observable fields the base class tracks.
   */
  public DialogCancelWithFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnConfirm, AppCompatCheckBox checkAgree,
      LinearLayoutCompat layoutFee, AppCompatTextView tvLabel, AppCompatTextView tvFee,
      AppCompatTextView tvNote, AppCompatTextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkAgree = checkAgree;
    this.layoutFee = layoutFee;
    this.tvFee = tvFee;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setProcessor(@Nullable CancelBookingWithFeeProcessor processor);

  @NonNull
  public static DialogCancelWithFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogCancelWithFeeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_fragment_cancel_with_fee_confirmation, null, false, DataBindingUtil.getDefaultComponent());
  }
}
