/*
 * Handles the decline confirmation dialog for a booking: when confirmed with isRunGuideSelected
 * set, it shows loading and sends the fragment's booking to CloudApi.confirmBooking with status
 * DECLINED and the typed message, then hands the result to onCancelCompleted.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.IxtetiaCancelBookingFragment;

import app.util.CommonUtils;

import app.dialog.LocationGuideListener;
import app.booking.data.CloudApi;

/**
 * On confirm, declines the booking with the message the ixtetia typed.
 */
public class DeclineDialogListener implements LocationGuideListener {

    public final IxtetiaCancelBookingFragment fragment;

    public DeclineDialogListener(IxtetiaCancelBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String dialogTag, boolean isRunGuideSelected, Bundle extraArgs) {

        if(isRunGuideSelected) {
            final IxtetiaCancelBookingFragment fragment = this.fragment;
            // An empty message field sends an empty string instead of the field's text.
            final String message = !CommonUtils.isTextEmpty(fragment.mEtMessage) ?
                    fragment.mEtMessage.getText().toString() : "";
            fragment.showLoading();
            CloudApi.confirmBooking(fragment.booking.getObjectId(), "DECLINED", message,
                    task -> fragment.onCancelCompleted(task));
        }
    }

    @Override
    public void onSkip(String dialogTag) {

    }
}
