/*
 * Dialog listener for the review screen that calls resumeReviewFlow on the fragment for every
 * outcome: a confirm with either value or a skip. The confirm flag, tag and result bundle are
 * ignored.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

import app.dialog.LocationGuideListener;

/** Resumes the review flow whether the dialog is confirmed or skipped. */
public class ReviewResultListener implements LocationGuideListener {
    public ReviewResultListener(PostReviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PostReviewFragment fragment;

    @Override
    public void onConfirm(String tag, boolean confirm, Bundle result) {
        PostReviewFragment.resumeReviewFlow(fragment);
    }

    @Override
    public void onSkip(String tag) {
        PostReviewFragment.resumeReviewFlow(fragment);
    }
}
