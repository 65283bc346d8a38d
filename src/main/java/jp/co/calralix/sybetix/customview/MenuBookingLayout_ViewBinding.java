/*
 * Binds the booking-summary views of a MenuBookingLayout. The constructor looks each id up in the
 * given source view and stores most of the views in the target's fields, and unbind releases those
 * references. The constructor must run first, and unbind may be called only once, since a second
 * call throws. Some views are looked up only into locals: they must still be present in the
 * layout, but they leave nothing on the target for unbind to clear.
 */
package jp.co.calralix.sybetix.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MenuBookingLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have been
   * released.
   */
  public MenuBookingLayout target;

  @UiThread
  public MenuBookingLayout_ViewBinding(MenuBookingLayout target, View source) {
    this.target = target;

    // Each findRequired call throws an IllegalStateException when the id is missing from source or
    // the view is not of the requested class, and the quoted field name appears only in that error
    // message. So one absent view aborts the binding and leaves the fields assigned before it
    // already filled.
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointTitle'", TextView.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.tv_point_price, "field 'tvPointPrice'", TextView.class);
    LinearLayout lnPoint = Utils.findRequiredViewAsType(source, R.id.ln_point, "field 'lnPoint'", LinearLayout.class);
    target.mLnMenu = Utils.findRequiredViewAsType(source, R.id.ln_menu, "field 'mLnMenu'", LinearLayout.class);
    target.mTvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'mTvTotalDuration'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    // Bound as a plain View with no type check, so any view with this id is accepted; mDevider is
    // bound the same way.
    target.mLnAdditionPriceMemo = Utils.findRequiredView(source, R.id.ln_addition_price_memo, "field 'mLnAdditionPriceMemo'");
    TextView tvAdditionPriceMemo = Utils.findRequiredViewAsType(source, R.id.tv_addition_price_memo, "field 'mTvAdditionPriceMemo'", TextView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    TextView tvCouponMinus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_minus, "field 'mTvCouponMinus'", TextView.class);
    target.mLnCounponCode = Utils.findRequiredViewAsType(source, R.id.ln_counpon_code, "field 'mLnCounponCode'", LinearLayout.class);
    LinearLayout lnAmountChange = Utils.findRequiredViewAsType(source, R.id.ln_amount_change, "field 'mLnAmountChange'", LinearLayout.class);
    TextView tvAmountChange = Utils.findRequiredViewAsType(source, R.id.tv_amount_change, "field 'mTvAmountChange'", TextView.class);
    target.mLnFinalPrice = Utils.findRequiredViewAsType(source, R.id.ln_final_price, "field 'mLnFinalPrice'", LinearLayout.class);
    target.mTvFinalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_final_price_title, "field 'mTvFinalPriceTitle'", TextView.class);
    target.mTvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'mTvFinalPrice'", TextView.class);
    target.mDevider = Utils.findRequiredView(source, R.id.devider, "field 'mDevider'");
    TextView min100YenDesTxt = Utils.findRequiredViewAsType(source, R.id.cancel_min_100yen_des_txt, "field 'min100YenDesTxt'", TextView.class);
    target.lnEarningPoint = Utils.findRequiredViewAsType(source, R.id.earningPointWrapper, "field 'lnEarningPoint'", LinearLayoutCompat.class);
    target.tvEarningPointTitle = Utils.findRequiredViewAsType(source, R.id.earningPointTitle, "field 'tvEarningPointTitle'", AppCompatTextView.class);
    AppCompatTextView tvEarningPoint = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'tvEarningPoint'", AppCompatTextView.class);
    target.llDurationPrice = Utils.findRequiredViewAsType(source, R.id.llDurationPrice, "field 'llDurationPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuBookingLayout target = this.target;
    // target is read and cleared before any field is nulled, so a second unbind call sees null
    // here and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled so the target no longer holds references
    // into the view hierarchy; the locals from the constructor need no clearing.
    target.tvPointTitle = null;
    target.tvPointPrice = null;
    target.mLnMenu = null;
    target.mTvTotalDuration = null;
    target.mTvDateTime = null;
    target.mLnAdditionPriceMemo = null;
    target.mTvCouponTitle = null;
    target.mTvCouponPrice = null;
    target.mLnCounponCode = null;
    target.mLnFinalPrice = null;
    target.mTvFinalPriceTitle = null;
    target.mTvFinalPrice = null;
    target.mDevider = null;
    target.lnEarningPoint = null;
    target.tvEarningPointTitle = null;
    target.llDurationPrice = null;
  }
}
