/*
 * Bridges a confirmation dialog to ChangeBookingConfirmFragment: a positive answer submits the
 * change request for the owning fragment, while a negative answer or a skip does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LocationGuideListener;

public final class ConfirmDialogCallback implements LocationGuideListener {
    public final ChangeBookingConfirmFragment owner;

    public ConfirmDialogCallback(ChangeBookingConfirmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String tag, boolean isConfirm, Bundle result) {
        // Both checks throw if the dialog passes a null tag or result bundle, before isConfirm is
        // read.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(result, "result");

        if (isConfirm) {
            ChangeBookingConfirmFragment.submitChangeRequest(this.owner);
        }
    }

    @Override
    public void onSkip(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
