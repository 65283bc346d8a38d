/*
 * Ends the payment fragment through BookingPaymentFragment2.finishWithChangeCard whether the
 * dialog is confirmed or skipped; the tag, confirmation flag and extras are ignored.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class CloseDialogListener implements LocationGuideListener {

    public final BookingPaymentFragment2 fragment;

    public CloseDialogListener(BookingPaymentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle extras) {
        BookingPaymentFragment2.finishWithChangeCard(fragment);
    }

    @Override
    public void onSkip(String tag) {
        BookingPaymentFragment2.finishWithChangeCard(fragment);
    }
}
