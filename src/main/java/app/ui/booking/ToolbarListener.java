/*
 * Dialog listener for BookingPaymentFragment2 that closes the booking with finishWithCancel on any
 * answer.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class ToolbarListener implements LocationGuideListener {
    public final BookingPaymentFragment2 holder;

    public ToolbarListener(BookingPaymentFragment2 holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm(String tag, boolean accepted, Bundle args) {
        // Runs whether or not the confirm was accepted, so both dialog buttons cancel the booking.
        BookingPaymentFragment2.finishWithCancel(holder);
    }

    @Override
    public void onSkip(String tag) {
        BookingPaymentFragment2.finishWithCancel(holder);

    }
}
