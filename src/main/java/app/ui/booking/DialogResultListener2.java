/*
 * Dialog listener for a BookingPaymentFragment2. A confirmed result calls the static
 * retrySubmitPayment with the stored fragment; skips and declines do nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class DialogResultListener2 implements LocationGuideListener {
    public final BookingPaymentFragment2 target;

    @Override
    public void onSkip(String tag) {
    }

    public DialogResultListener2(BookingPaymentFragment2 bookingPaymentFragment2) {
        this.target = bookingPaymentFragment2;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        if (confirmed) {
            BookingPaymentFragment2.retrySubmitPayment(this.target);
        }
    }
}
