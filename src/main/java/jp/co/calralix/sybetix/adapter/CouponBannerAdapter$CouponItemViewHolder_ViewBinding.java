package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * Binds the four views of a CouponBannerAdapter.CouponItemViewHolder by id.
 */
public class CouponBannerAdapter$CouponItemViewHolder_ViewBinding implements Unbinder {
  private CouponBannerAdapter.CouponItemViewHolder target;

  @UiThread
  public CouponBannerAdapter$CouponItemViewHolder_ViewBinding(CouponBannerAdapter.CouponItemViewHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tvCouponDate, "field 'tvCouponDate'", TextView.class);
    target.couponImg = Utils.findRequiredViewAsType(source, R.id.couponImg, "field 'couponImg'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBannerAdapter.CouponItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvCouponDate = null;
    target.couponImg = null;
    target.tvCouponName = null;
  }
}
