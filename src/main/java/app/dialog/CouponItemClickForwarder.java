/*
 * Turns a coupon list click into a selection. The clicked item's usable code is handed to
 * CouponSelectFragment.checkSelectedCoupon for the fragment given at construction, and the
 * position is ignored.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;

import app.data.model.ItemClickListener;

public final class CouponItemClickForwarder implements ItemClickListener {
    public final CouponSelectFragment fragment;

    public CouponItemClickForwarder(CouponSelectFragment couponSelectFragment) {
        this.fragment = couponSelectFragment;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // Items must be MultipleCoupon or the cast fails, and a null usable code fails the Kotlin
        // null check below.
        Coupon coupon = (MultipleCoupon) obj;
        Intrinsics.checkNotNullParameter(coupon, "obj");
        CouponSelectFragment couponSelectFragment = this.fragment;
        String usableCode = coupon.getUsableCode();
        Intrinsics.checkNotNullExpressionValue(usableCode, "obj.usableCode");
        CouponSelectFragment.checkSelectedCoupon(couponSelectFragment, usableCode);
    }
}
