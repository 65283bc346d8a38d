/*
 * Delivers a Parse cloud function result to PostReviewFragment.onPendingCheckDone. The result is
 * cast to Boolean, so a non-Boolean result throws ClassCastException while null passes through.
 * The generic Object/Throwable overload is delegated to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

public final class ReviewPostCallback implements FunctionCallback {
    public final PostReviewFragment fragment;

    public ReviewPostCallback(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onPendingCheckDone((Boolean) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
