/*
 * Routes the results of the booking screen's dialogs back into BookingDetailFragment, choosing a
 * branch by the dialog's static TAG and writing the fragment's public fields directly. Each
 * confirm and each skip ends by recomputing the payment half of the send-button state.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import bolts.Task;

import jp.co.calralix.sybetix.model.gson.Coupon;

import app.ui.booking.BookingDetailContinuation;
import app.dialog.CouponSelectFragment;
import app.dialog.LocationGuideListener;
import app.dialog.PaymentSheetFragment;
import app.dialog.PhoneEditDialogFragment;
import app.dialog.PointInputBottomSheet;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;

public class DialogResultListener implements LocationGuideListener {
    public final BookingDetailFragment owner;

    public DialogResultListener(BookingDetailFragment target) {
        this.owner = target;
    }

    public static Void consumeTaskError(Task task) {
        if (task.isCompleted() && task.getError() == null) {
            String tag = BookingDetailFragment.TAG;
        }
        return null;
    }

    @Override
    public void onConfirm(String tag, boolean isAdd, Bundle b) {
        if (tag.equals(PhoneEditDialogFragment.TAG)) {
            // Each key falls back to the current value, so a missing key leaves that field
            // unchanged.
            owner.fullName = b.getString("extra_ixtetia_full_name", owner.fullName);
            owner.phonetic = b.getString("extra_ixtetia_phonetic", owner.phonetic);
            owner.phone = b.getString("extra_ixtetia_phone_number", owner.phone);
            owner.bindCustomerFields();
        } else if (tag.equals(PaymentSheetFragment.TAG)) {
            owner.paymentMethod = b.getString("extra_payment_method", owner.paymentMethod);
            // An online choice must carry a selected card; it becomes the server-side default
            // before the payment section rebinds.
            if (TextUtils.equals(owner.paymentMethod, BookingDetailFragment.METHOD_ONLINE)) {
                owner.selectedCard = (CreditCard2) b.getSerializable("extra_selected_card");
                CloudApi.setDefaultCard(owner.selectedCard.id, BookingDetailContinuation.instance);
            }
            owner.bindPaymentSection();
        } else if (tag.equals(PointInputBottomSheet.TAG)) {
            // usedPoint is set before the switch, so a switch change can run its listener and
            // replace it; applyFullPoint then asks the server for the price.
            owner.usedPoint = b.getInt("extra_booking_point", owner.usedPoint);
            owner.switchFullPoint.setChecked(owner.usedPoint == owner.currentPoint);
            owner.dismissKeyboard();
            owner.applyFullPoint();
        } else if (tag.equals(CouponSelectFragment.TAG)) {
            // isAdd separates a selected coupon from a closed dialog that only added coupons to
            // the account, which triggers a reload.
            if (isAdd) {
                owner.coupon = (Coupon) b.getSerializable("extra_coupon");
                owner.bindSummary();
                owner.bindCouponSection();
            } else if (b.getBoolean("extra_is_add_coupon", false)) {
                BookingDetailFragment.fetchCustomerCoupons(owner);
            }
        }
        BookingDetailFragment.refreshSendState(owner);
    }

    @Override
    public void onSkip(String tag) {
        // A skipped dialog changes nothing except recomputing the send state.
        BookingDetailFragment.refreshSendState(owner);
    }

}
