/*
 * Acts on the confirmation dialog result in BookingDetailFragment by starting the payment step for
 * the fragment's paymentMethod. ONLINE sends the booking request directly. ATONE first makes sure
 * the user's profile is loaded. PAYPAY builds the payment amount and starts a PayPay payment via
 * CloudApi, with PayPayResultCallback receiving the outcome. A declined dialog or any other method
 * does nothing.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.model.gson.Coupon;

import app.util.BindingAdapters;

import app.booking.data.CloudApi;
import app.booking.data.MenuHistoryEntry;
import app.dialog.LocationGuideListener;
import app.parse.model.Profile;

/**
 * Handles the confirmation result in BookingDetailFragment.
 */
public class BookingDetailActionListener implements LocationGuideListener {

    public final BookingDetailFragment fragment;

    public BookingDetailActionListener(BookingDetailFragment fragment) { this.fragment = fragment; }

    @Override
    public void onConfirm(String di, boolean confirmed, Bundle architecture) {
        if (confirmed) {
            if (TextUtils.equals(fragment.paymentMethod, "ONLINE")) {
                fragment.sendBookingRequest(null);
            } else if (TextUtils.equals(fragment.paymentMethod, "ATONE")) {
                // Ensure profile is available before proceeding
                fragment.dismissKeyboard();
                Profile profile = (Profile) fragment.parseUser.get("profile");
                if (profile == null || !profile.isDataAvailable()) {
                    // When the profile pointer is missing or not yet fetched, the user is
                    // refetched and BookingDetailCallback5 continues from there; otherwise the
                    // order is submitted straight away.
                    fragment.parseUser.fetchInBackground(new BookingDetailCallback5(fragment));
                } else {
                    fragment.submitBookingOrder();
                }
            } else if (TextUtils.equals(fragment.paymentMethod, "PAYPAY")) {
                // PayPay initiation
                ArrayList<String> menuIds = new ArrayList<>();
                // Collects each menu's title plus its subtitle when the subtitle is not empty, so
                // one entry can add one or two strings.
                for (MenuHistoryEntry entry : fragment.menus) {
                    menuIds.add(entry.title);
                    if (!TextUtils.isEmpty(entry.subtitle)) menuIds.add(entry.subtitle);
                }
                Number initialTotalPrice = (Number) fragment.priceInfo.get("totalPrice");
                fragment.dismissKeyboard();
                String userId = ParseUser.getCurrentUser().getObjectId();
                String targetId = fragment.parseUser.getObjectId();
                String slotId = fragment.availableTime.value1;
                long usedPoint = fragment.usedPoint;
                Coupon coupon = fragment.coupon;
                String couponId = coupon != null ? coupon.getObjectId() : null;
                Number totalPrice = (Number) fragment.priceInfo.get("totalPrice");
                Number couponValue = null;
                long amount;
                if (totalPrice != null) {
                    // remaining is how much the points knocked off; it stays 0 when no points are
                    // used.
                    int remaining = fragment.usedPoint > 0
                        ? totalPrice.intValue() - fragment.priceAfterPoint : 0;
                    Coupon appliedCoupon = fragment.coupon;
                    if (appliedCoupon != null) {
                        couponValue = appliedCoupon.getValue();
                    }
                    // A coupon takes precedence over points. Example: total 5000 with a 500 coupon
                    // gives 4500; with no coupon, points in use and priceAfterPoint 4000,
                    // remaining is 1000 and the amount is 4000; with no coupon and no points, the
                    // amount is 5000.
                    amount = couponValue != null
                        ? totalPrice.longValue() - couponValue.longValue()
                        : remaining > 0 ? fragment.priceAfterPoint : totalPrice.longValue();
                } else {
                    // Without a totalPrice in priceInfo, the payment is started with an amount of
                    // 0.
                    amount = 0L;
                }
                CloudApi.initPaymentPayPay(menuIds, userId, targetId, slotId, usedPoint, couponId,
                    amount, new PayPayResultCallback(fragment));
            }
        }

    }

    @Override
    public void onSkip(String s) {
        // no op
    }
}
