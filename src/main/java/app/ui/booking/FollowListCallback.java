/*
 * Cloud function callback that passes the follow list, the two flags given at construction and any
 * error to onFollowListLoaded on the follow list fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.FollowListFragment;
import jp.co.calralix.sybetix.model.gson.FollowList;

import support.callbacks.DefaultFunctionCallbacks;

public final class FollowListCallback implements FunctionCallback {
    public final FollowListFragment fragment;
    /**
     * Both flags are stored unchanged and passed back with the result in the same order.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FollowListCallback(FollowListFragment followListFragment, boolean firstFlag, boolean secondFlag) {
        this.fragment = followListFragment;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The cast throws ClassCastException for a result that is not a FollowList; null passes
        // through.
        this.fragment.onFollowListLoaded(this.firstFlag, this.secondFlag, (FollowList) result, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
