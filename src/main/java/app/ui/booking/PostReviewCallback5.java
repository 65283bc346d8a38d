/*
 * Continues the review flow in PostReviewFragment after the dialog closes; confirm and skip act
 * alike, and the confirmed flag is not read.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

/**
 * Resumes the review flow in PostReviewFragment on either result.
 */
public class PostReviewCallback5 implements LocationGuideListener {
    public final PostReviewFragment fragment;

    public PostReviewCallback5(PostReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle result) {
        PostReviewFragment.resumeReviewFlow(fragment);
    }

    @Override
    public void onSkip(String tag) {
        PostReviewFragment.resumeReviewFlow(fragment);
    }
}
