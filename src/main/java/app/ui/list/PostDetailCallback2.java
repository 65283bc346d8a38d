/*
 * Passes the Boolean result and any ParseException of a Parse function call, with the post
 * captured at construction, to the static HotPostAdapter.onBookmarkResult.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.PostDetail;

public final class PostDetailCallback2 implements FunctionCallback<Boolean> {
    public final PostDetail post;

    public PostDetailCallback2(PostDetail post) {
        this.post = post;
    }

    @Override
    public final void done(Boolean bookmarked, ParseException parseException) {
        HotPostAdapter.onBookmarkResult(this.post, bookmarked, parseException);
    }
}
