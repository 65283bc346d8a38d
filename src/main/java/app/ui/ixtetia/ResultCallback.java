/*
 * Parse cloud-function callback that carries the review fragment, item position and key of a saved
 * comment, and forwards them with the result or error to
 * ReviewCommentDialogHandler.Companion.onCommentSaved; both done overloads do the same.
 */
package app.ui.ixtetia;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultCallback implements FunctionCallback {
    public final String key;
    public final TabIxtetiaReviewFragment owner;
    public final int position;

    public ResultCallback(TabIxtetiaReviewFragment owner, int position, String key) {
        this.owner = owner;
        this.position = position;
        this.key = key;
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        ReviewCommentDialogHandler.Companion.onCommentSaved(this.owner, this.position, this.key, result, (ParseException) throwable);
    }

    @Override
    public final void done(Object result, ParseException e) {
        ReviewCommentDialogHandler.Companion.onCommentSaved(this.owner, this.position, this.key, result, e);
    }
}
