package app.account;

import android.os.Bundle;

import app.dialog.LocationGuideListener;
import jp.co.calralix.sybetix.activity.AddRecommendMenuActivity;

/**
 * Answers the discard-changes dialog of AddRecommendMenuActivity: a
 * confirmation closes the screen without saving; a decline or skip keeps it open.
 */
public final class AddRecommendMenuListener implements LocationGuideListener {
    public final AddRecommendMenuActivity activity;

    public AddRecommendMenuListener(AddRecommendMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String tag, boolean isYes, Bundle data) {
        if (isYes) {
            activity.finish();
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
