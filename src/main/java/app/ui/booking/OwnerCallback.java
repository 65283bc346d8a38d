/*
 * Ends the change-booking flow through finishWithBackBookingInfo on the owner, whichever way the
 * location-guide dialog is dismissed.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public final class OwnerCallback implements LocationGuideListener {
        public final ChangeBookingConfirmFragment owner;

        public OwnerCallback(ChangeBookingConfirmFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onConfirm(String tag, boolean check, Bundle data) {
            // The tag, check flag and data are ignored; confirming and skipping lead to the same
            // place.
            ChangeBookingConfirmFragment.finishWithBackBookingInfo(owner);
        }

        @Override
        public void onSkip(String tag) {
            ChangeBookingConfirmFragment.finishWithBackBookingInfo(owner);
        }
    }
