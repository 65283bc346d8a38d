package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class DialogResultListener implements LocationGuideListener {
    public final BookingPaymentFragment fragment;

    public DialogResultListener(BookingPaymentFragment bookingPaymentFragment) {
        this.fragment = bookingPaymentFragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        // Only a confirmed answer continues the payment; tag and bundle are ignored, and
        // skip does nothing.
        if (confirmed) {
            this.fragment.sendPayment();
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
