/*
 * Gives the booking detail screen a dialog listener that closes its activity and passes a prepared
 * intent back to the caller.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

import app.dialog.LocationGuideListener;

/**
 * Finishes the host activity with a canceled result carrying the intent, whichever way the dialog is answered.
 */
public class ResultFinishListener implements LocationGuideListener {
    public final BookingDetailFragment fragment;
    /**
     * Attached to the result as it is; a null intent returns RESULT_CANCELED without data.
     */
    public final Intent resultIntent;

    public ResultFinishListener(BookingDetailFragment fragment, Intent resultIntent) {
        this.fragment = fragment;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        // The checked flag is ignored, so unlike the other confirm handlers an unchecked confirm
        // also closes the screen; setResult runs before finish so the caller gets it.
        fragment.requireActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        fragment.requireActivity().finish();
    }

    @Override
    public void onSkip(String tag) {
        fragment.requireActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        fragment.requireActivity().finish();
    }
}
