package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class DialogResultListener implements LocationGuideListener {
    public final BookingPaymentFragment fragment;

    public DialogResultListener(BookingPaymentFragment bookingPaymentFragment) {
        this.fragment = bookingPaymentFragment;
    }

    @Override
    public void onConfirm(String str, boolean z, Bundle bundle) {
        // Only a confirmation with z true continues the payment; tag and bundle are ignored, and
        // skip does nothing.
        if (z) {
            this.fragment.sendPayment();
        }
    }

    @Override
    public void onSkip(String str) {
    }
}
