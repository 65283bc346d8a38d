/*
 * Wires a CardErrorBefore2DaysDialogFragment to views found under a source view: the constructor
 * assigns seven view fields on the target and attaches a debounced click listener to the close
 * image, and unbind() reverses both. The constructor must run after the layout exists, because
 * each lookup is required and Utils fails the binding when an id is missing or has the wrong type.
 * unbind() may be called once per binding instance.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.CardLayout;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

public class CardErrorBefore2DaysDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); unbind() nulls it so that a second call can be
   * detected.
   */
  private CardErrorBefore2DaysDialogFragment target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View imgCloseView;

  @UiThread
  public CardErrorBefore2DaysDialogFragment_ViewBinding(
      final CardErrorBefore2DaysDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mCurrentCard =
        Utils.findRequiredViewAsType(
            source, R.id.card_fail_current_card, "field 'mCurrentCard'", CardLayout.class);
    target.mTvNotice =
        Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvReservationContent =
        Utils.findRequiredViewAsType(
            source, R.id.tv_reservation_content, "field 'mTvReservationContent'", TextView.class);
    target.mTvCreditCardWithError =
        Utils.findRequiredViewAsType(
            source, R.id.tv_credit_card_with_errors, "field 'mTvCreditCardWithError'", TextView.class);
    target.mFlLoading =
        Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
    target.vCustomerBooking = Utils.findRequiredViewAsType(source, R.id.vCustomerBooking, "field 'vCustomerBooking'", CustomerBookingInfoView.class);
    target.vIxtetiaInfo = Utils.findRequiredViewAsType(source, R.id.vIxtetiaInfo, "field 'vIxtetiaInfo'", IxtetiaInformationView.class);
    view =
        Utils.findRequiredView(
            source, R.id.img_close, "method 'onClickImgClose'");
    imgCloseView = view;
    // A click on the close image calls target.submitCardRetry(); DebouncingOnClickListener drops
    // rapid repeated taps.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.submitCardRetry();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardErrorBefore2DaysDialogFragment target = this.target;
    // A second unbind() throws here instead of clearing fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentCard = null;
    target.mTvNotice = null;
    target.mTvReservationContent = null;
    target.mTvCreditCardWithError = null;
    target.mFlLoading = null;
    target.vCustomerBooking = null;
    target.vIxtetiaInfo = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
