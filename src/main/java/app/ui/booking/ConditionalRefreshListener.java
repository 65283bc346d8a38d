/*
 * Dialog listener that finishes the change-booking confirm screen with reload set to true when the
 * dialog is confirmed positively or skipped. A negative confirm leaves the screen open.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

/** Refreshes the owner when the dialog is confirmed or skipped. */
public final class ConditionalRefreshListener implements LocationGuideListener {
    public ConditionalRefreshListener(ChangeBookingConfirmFragment changeBookingConfirmFragment) {
        this.owner = changeBookingConfirmFragment;
    }

    public final ChangeBookingConfirmFragment owner;

    @Override
    public void onConfirm(String tag, boolean confirm, Bundle result) {
        if (confirm) {
            // finishWithReload is static and receives the fragment explicitly.
            ChangeBookingConfirmFragment.finishWithReload(owner, true);
        }
    }

    @Override
    public void onSkip(String tag) {
        ChangeBookingConfirmFragment.finishWithReload(owner, true);
    }
}
