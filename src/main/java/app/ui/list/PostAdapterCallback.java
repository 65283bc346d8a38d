/*
 * Passes a Boolean cloud-function result to PostAdapter.onBookmarkResult together with the post
 * captured at construction. The error is forwarded unchanged and is null on success.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.co.calralix.sybetix.model.gson.PostDetail;

public final class PostAdapterCallback implements FunctionCallback<Boolean> {
    public final PostAdapter adapter;
    public final PostDetail detail;

    public PostAdapterCallback(PostAdapter adapter, PostDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        // A non-Boolean result throws ClassCastException before this runs; null
        // passes through.
        adapter.onBookmarkResult(detail, result, e);
    }
}
