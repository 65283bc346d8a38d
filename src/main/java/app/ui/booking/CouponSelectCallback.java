/*
 * Handles a tap on a coupon in CouponListFragment. The coupon is validated only when the fragment
 * is in add-coupon mode and has both an ixtetia id and an available time. The coupon's usable
 * code, the booking price, the id and two time strings go to CouponViewModel.validateCoupon. The
 * observed result is passed to handleApplyResult. Taps outside add mode do nothing.
 */
package app.ui.booking;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;

import app.data.model.ItemClickListener;
import app.coupon.CouponViewModel;
import app.booking.data.SerializableTwoStrings;

public final class CouponSelectCallback implements ItemClickListener<MultipleCoupon> {
    public final CouponListFragment fragment;

    public CouponSelectCallback(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public void onItemClick(MultipleCoupon multipleCoupon, int position) {
        Intrinsics.checkNotNullParameter(multipleCoupon, "obj");
        // The callback acts only when isAddCoupon is already true, so the next assignment leaves
        // the flag unchanged.
        if (this.fragment.isAddCoupon) {
            this.fragment.isAddCoupon = true;
            String usableCode = multipleCoupon.getUsableCode();
            Intrinsics.checkNotNullExpressionValue(usableCode, "obj.usableCode");
            // Validation needs both the ixtetia id and the available time. Without either, the tap
            // does nothing.
            if (this.fragment.getIxtetiaId() != null && this.fragment.getAvailableTime() != null) {
                CouponViewModel viewModel = this.fragment.getViewModel();
                // The booking price is sent as its decimal text.
                String bookingPrice = String.valueOf(this.fragment.getBookingPrice());
                String ixtetiaId = this.fragment.getIxtetiaId();
                Intrinsics.checkNotNull(ixtetiaId);
                SerializableTwoStrings serializableTwoStrings = this.fragment.getAvailableTime();
                Intrinsics.checkNotNull(serializableTwoStrings);
                // value2 and then value1 follow the ixtetia id. The assertion messages call them
                // date and time.
                String date = serializableTwoStrings.value2;
                Intrinsics.checkNotNullExpressionValue(date, "mAvailableTime!!.date");
                SerializableTwoStrings serializableTwoStrings2 = this.fragment.getAvailableTime();
                Intrinsics.checkNotNull(serializableTwoStrings2);
                String time = serializableTwoStrings2.value1;
                Intrinsics.checkNotNullExpressionValue(time, "mAvailableTime!!.time");
                CouponListFragment couponListFragment = this.fragment;
                // Observation is bound to the fragment's view lifecycle owner, not to the fragment
                // itself. Each qualifying tap starts a new validation and registers a new
                // observer.
                viewModel.validateCoupon(usableCode, bookingPrice, ixtetiaId, date, time).observe(couponListFragment.getViewLifecycleOwner(), resource -> couponListFragment.handleApplyResult(resource));
            }
        }
    }
}
