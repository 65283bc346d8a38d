/*
 * Closes the booking detail activity with RESULT_OK when its dialog is skipped or confirmed with
 * the check set. An unchecked confirm leaves the screen open.
 */
package app.ui.booking;

import android.app.Activity;
import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

import app.dialog.LocationGuideListener;

public class BookingDetailFinishListener implements LocationGuideListener {
    public final BookingDetailFragment fragment;

    public BookingDetailFinishListener(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        if (checked) {
            // setResult runs before finish, so the caller receives RESULT_OK.
            fragment.requireActivity().setResult(Activity.RESULT_OK);
            fragment.requireActivity().finish();
        }
    }

    @Override
    public void onSkip(String tag) {
        fragment.requireActivity().setResult(Activity.RESULT_OK);
        fragment.requireActivity().finish();
    }
}
