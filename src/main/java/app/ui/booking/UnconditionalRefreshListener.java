/*
 * Dialog listener that finishes the change-booking confirm screen with reload set to true for
 * every outcome. A confirm, positive or negative, and a skip all call finishWithReload, and the
 * tag and result bundle are ignored.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

/** Refreshes the owner whether the dialog is confirmed or skipped. */
public final class UnconditionalRefreshListener implements LocationGuideListener {
    public UnconditionalRefreshListener(ChangeBookingConfirmFragment changeBookingConfirmFragment) {
        this.owner = changeBookingConfirmFragment;
    }

    public final ChangeBookingConfirmFragment owner;

    @Override
    public void onConfirm(String tag, boolean confirm, Bundle result) {
        ChangeBookingConfirmFragment.finishWithReload(owner, true);
    }

    @Override
    public void onSkip(String tag) {
        ChangeBookingConfirmFragment.finishWithReload(owner, true);
    }
}
