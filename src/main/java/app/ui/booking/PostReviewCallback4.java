/*
 * Submits the review only when the dialog is confirmed with its check flag set; skipping or an
 * unchecked confirm does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

import app.dialog.LocationGuideListener;

public class PostReviewCallback4 implements LocationGuideListener {

    public final PostReviewFragment fragment;

    public PostReviewCallback4(PostReviewFragment postReviewFragment) {
        fragment = postReviewFragment;
    }

    @Override
    public void onConfirm(String tag, boolean check, Bundle data) {
        if (check) {
            PostReviewFragment.submitReview(fragment);
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
