/*
 * Scrolls ChangeBookingConfirmFragment to the bottom whether the dialog is confirmed or skipped,
 * ignoring the tag, the confirmed flag and the result bundle.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

/**
 * Scrolls ChangeBookingConfirmFragment to the bottom on either result.
 */
public final class DialogResultListener3 implements LocationGuideListener {
    public final ChangeBookingConfirmFragment owner;

    public DialogResultListener3(ChangeBookingConfirmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle result) {
        ChangeBookingConfirmFragment.scrollToBottom(owner);
    }

    @Override
    public void onSkip(String tag) {
        ChangeBookingConfirmFragment.scrollToBottom(owner);
    }
}
