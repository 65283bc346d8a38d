/*
 * Dialog listener for a SalonEditFragment. A confirmed result finishes the fragment's activity,
 * unless getActivity returns null because the fragment is detached. Skips and declines do nothing.
 */
package app.ui.booking;

import android.app.Activity;
import android.os.Bundle;

import app.dialog.LocationGuideListener;

public final class ActivityFinishListener implements LocationGuideListener {
    public final SalonEditFragment fragment;

    public ActivityFinishListener(SalonEditFragment salonEditFragment) {
        this.fragment = salonEditFragment;
    }

    @Override
    public void onSkip(String tag) {
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        if (confirmed) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
