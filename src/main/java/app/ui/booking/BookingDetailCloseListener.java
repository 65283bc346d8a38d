/*
 * Removes the coupon applied on the booking detail screen and redraws that screen. A checked
 * confirm and a skip both do this, while an unchecked confirm keeps the coupon.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

import app.dialog.LocationGuideListener;

public class BookingDetailCloseListener implements LocationGuideListener {
    public final BookingDetailFragment fragment;

    public BookingDetailCloseListener(BookingDetailFragment bookingDetailFragment) {
        this.fragment = bookingDetailFragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        if (confirmed) {
            // The coupon is cleared before both bind calls, so the summary and the coupon section
            // redraw without it.
            this.fragment.coupon = null;
            this.fragment.bindSummary();
            this.fragment.bindCouponSection();
        }
    }

    @Override
    public void onSkip(String tag) {
        this.fragment.coupon = null;
        this.fragment.bindSummary();
        this.fragment.bindCouponSection();
    }
}
