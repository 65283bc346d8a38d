package app.ui.booking;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.dialog.LocationGuideListener;

/**
 * Answers the discard-changes dialog of the profile editor: a
 * confirmation closes the fragment's activity without saving; a decline or skip keeps it open.
 */
public final class FinishActivityCallback implements LocationGuideListener {
    public final EditProfileFragment2 fragment;

    public FinishActivityCallback(EditProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean isYes, Bundle data) {
        FragmentActivity activity = fragment.getActivity();
        if (isYes && activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
