/*
 * Closes the hosting activity whether the dialog is confirmed or skipped, and ignores isAgree.
 * Nothing happens once the fragment has no activity.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class PopFinishCallback implements LocationGuideListener {
    public final BookingInfoFragment2 fragment;

    public PopFinishCallback(BookingInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean isAgree, Bundle extra) {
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
