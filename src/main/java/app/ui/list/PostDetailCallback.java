/*
 * Holds one PostDetail so that the static handler in HotPostAdapter.HotPostViewHolder knows which
 * post a cloud-function reply belongs to; the result and exception pass through unchanged.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.PostDetail;

/**
 * Forwards a Parse cloud-function result to onUnbookmarkResult for the captured post.
 */
public final class PostDetailCallback implements FunctionCallback<Boolean> {
    public final PostDetail detail;

    public PostDetailCallback(PostDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void done(Boolean object, ParseException e) {
        HotPostAdapter.HotPostViewHolder.onUnbookmarkResult(this.detail, object, e);
    }
}
