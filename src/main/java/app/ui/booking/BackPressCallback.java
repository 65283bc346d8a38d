package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

/**
 * Closes the reset-password screen with a back press once the "mail sent" alert is answered,
 * either way.
 */
public class BackPressCallback implements LocationGuideListener {
    public final ResetPasswordFragment<?> fragment;

    public BackPressCallback(ResetPasswordFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle data) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public void onSkip(String tag) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
