package app.core.client.shared.ui;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

/**
 * Result of skipping the review of the shown booking: an error is shown, otherwise the review flow
 * goes on (next unreviewed booking, or the screen closes).
 */
public final class SkipReviewCallback implements FunctionCallback<Boolean> {
    public final PostReviewFragment fragment;

    public SkipReviewCallback(PostReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Boolean skipped, ParseException e) {
        if (e != null) {
            fragment.showError(e);
        } else {
            PostReviewFragment.resumeReviewFlow(fragment);
        }
    }
}
