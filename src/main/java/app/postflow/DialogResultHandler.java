/*
 * Listener that, when the dialog reports a confirmed result, leaves the recommend-post screen
 * through the activity's back press; a declined result or a skip does nothing beyond requiring a
 * non-null tag.
 */
package app.postflow;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultHandler implements LocationGuideListener {
    public final RecommendPostFragment fragment;

    public DialogResultHandler(RecommendPostFragment recommendPostFragment) {
        this.fragment = recommendPostFragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle data) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (confirmed) {
            this.fragment.requireActivity().onBackPressed();
        }
    }

    @Override
    public void onSkip(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
