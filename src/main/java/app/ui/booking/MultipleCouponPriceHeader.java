/*
 * Supplies section headers for a coupon list, grouped by minimum booking price. A header starts at
 * position 0 and wherever a coupon's minimum price differs from the coupon before it. The header
 * title is that price formatted as currency inside a string resource read from the fragment.
 */
package app.ui.booking;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.coupon.SectionHeaderDecoration;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;
import jp.sybetix.app.android.R;

public final class MultipleCouponPriceHeader implements SectionHeaderDecoration.SectionCallback {
    public final List<MultipleCoupon> coupons;
    public final CouponListFragment fragment;

    public MultipleCouponPriceHeader(List<MultipleCoupon> list, CouponListFragment couponListFragment) {
        this.coupons = list;
        this.fragment = couponListFragment;
    }

    @Override // app.coupon.SectionHeaderDecoration.SectionCallback
    public boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }
        // Only adjacent coupons are compared, so equal prices share one header only if the list is
        // already grouped by price. For prices 1000, 1000 and 2000, headers start at positions 0
        // and 2. For 1000, 2000 and 1000, every position starts a header.
        return this.coupons.get(position).getMinBookingPrice() != this.coupons.get(position - 1).getMinBookingPrice();
    }

    @Override // app.coupon.SectionHeaderDecoration.SectionCallback
    public CharSequence getSectionTitle(int position) {
        int price = this.coupons.get(position).getMinBookingPrice();
        // The fragment must be attached, because getResources needs a context.
        String string = this.fragment.getResources().getString(R.string.format_coupon_min_booking_price, AppUtils.formatCurrency(Integer.valueOf(price)));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …(price)\n                )");
        return string;
    }
}
