/*
 * Closes the host activity of the booking info fragment however the dialog ends, confirmed,
 * declined or skipped, because the confirmed flag is never read.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class CloseOnFinishListener implements LocationGuideListener {

    public final BookingInfoFragment fragment;

    public CloseOnFinishListener(BookingInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle args) {
        // getActivity() returns null once the fragment is detached, and in that case nothing is
        // finished.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onSkip(String tag) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
