/*
 * Splits a coupon list into sections by minimum booking price for SectionHeaderDecoration, and
 * titles each section with that price in a resource string. Equal prices form one section only
 * when they are adjacent in the list.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;
import jp.sybetix.app.android.R;

import app.coupon.SectionHeaderDecoration;
import app.util2.AppUtils;

public final class CouponPriceSectionAdapter implements SectionHeaderDecoration.SectionCallback {
    public final List<MultipleCoupon> coupons;
    public final CouponSelectFragment context;

    public CouponPriceSectionAdapter(List<MultipleCoupon> coupons, CouponSelectFragment context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public boolean isSectionStart(int itemPosition) {
        if (itemPosition == 0) {
            return true;
        }
        // A section starts whenever the price differs from the previous item's. For example,
        // prices 1000, 1000, 3000 put headers at positions 0 and 2.
        return coupons.get(itemPosition).getMinBookingPrice() != coupons.get(itemPosition - 1).getMinBookingPrice();
    }

    @Override
    public CharSequence getSectionTitle(int itemPosition) {
        int price = coupons.get(itemPosition).getMinBookingPrice();
        // Reads the fragment's resources, which requires the fragment to be attached.
        String string = context.getResources().getString(R.string.format_coupon_min_booking_price, AppUtils.formatCurrency(price));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   \u2026(price)\n                )");
        return string;
    }
}
