/*
 * Binds the coupon screen's views into InputCouponFragment fields, forwards text changes in the
 * coupon field to onCouponTextChanged and routes taps on apply and delete to their handlers. The
 * coupon view and its watcher are both kept here because removing a TextWatcher needs the same
 * instance that was added. unbind nulls the fragment's fields, then detaches the watcher and both
 * click listeners, and it may be called only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class InputCouponFragment_ViewBinding implements Unbinder {
  public InputCouponFragment target;

  public View couponView;

  public TextWatcher couponTextWatcher;

  public View applyView;

  public View deleteView;

  @UiThread
  public InputCouponFragment_ViewBinding(final InputCouponFragment target, View source) {
    this.target = target;

    View view;
    target.llInputCoupon = Utils.findRequiredViewAsType(source, R.id.ll_input_coupon, "field 'llInputCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_coupon, "field 'etCoupon' and method 'onCouponTextChanged'");
    target.etCoupon = Utils.castView(view, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    couponView = view;
    // Only onTextChanged is forwarded and the before and after hooks stay empty, so the fragment
    // sees each edit once, with start, before and count describing the replaced range.
    TextWatcher TextWatcher;
    TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCouponTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(TextWatcher);
    couponTextWatcher = TextWatcher;
    target.tvCouponValidateError = Utils.findRequiredViewAsType(source, R.id.tv_coupon_validate_error, "field 'tvCouponValidateError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClickApply'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, which limits duplicate apply calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'ibDelete' and method 'onClickDeleteText'");
    target.ibDelete = Utils.castView(view, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInputCoupon = null;
    target.etCoupon = null;
    target.tvCouponValidateError = null;
    target.tvApply = null;
    target.ibDelete = null;

    ((TextView) couponView).removeTextChangedListener(couponTextWatcher);
    couponTextWatcher = null;
    couponView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
