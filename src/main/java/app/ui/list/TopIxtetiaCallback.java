/*
 * Carries a TopIxtetia, its SuggestFollowerAdapter holder and its position through an asynchronous
 * Parse call, then hands them to FollowResultHandler.onFollowResult with the untyped result and
 * the error.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

public final class TopIxtetiaCallback implements FunctionCallback<Object> {
    public final SuggestFollowerAdapter.FollowResultHandler owner;
    public final TopIxtetia topIxtetia;
    public final SuggestFollowerAdapter.SuggestFollowerHolder item;
    /**
     * These values are fixed when the callback is created; by the time done runs, the holder may
     * have been recycled for another row.
     */
    public final int position;

    public TopIxtetiaCallback(SuggestFollowerAdapter.FollowResultHandler owner, TopIxtetia topIxtetia, SuggestFollowerAdapter.SuggestFollowerHolder item, int position) {
        this.owner = owner;
        this.topIxtetia = topIxtetia;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void done(Object result, ParseException e) {
        owner.onFollowResult(topIxtetia, item, position, result, e);
    }
}
