package app.ui.ixtetia;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Carries the fragment, item position and key, so onCommentSaved can match the reply to its
 * review.
 */
public final class ResultCallback implements FunctionCallback {
    public final String key;
    public final TabIxtetiaReviewFragment owner;
    public final int position;

    public ResultCallback(TabIxtetiaReviewFragment tabIxtetiaReviewFragment, int i, String str) {
        this.owner = tabIxtetiaReviewFragment;
        this.position = i;
        this.key = str;
    }

    @Override
    public final void done(Object obj, Throwable th) {
        ReviewCommentDialogHandler.Companion.onCommentSaved(this.owner, this.position, this.key, obj, (ParseException) th);
    }

    @Override
    public final void done(Object obj, ParseException e) {
        ReviewCommentDialogHandler.Companion.onCommentSaved(this.owner, this.position, this.key, obj, e);
    }
}
