package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.co.calralix.sybetix.model.gson.PostDetail;

/**
 * Callback used by postAdapter
 */
public final class PostBookmarkCallback implements FunctionCallback<Boolean> {
    public final PostAdapter.PostViewHolder listener;
    public final PostDetail detail;

    public PostBookmarkCallback(PostAdapter.PostViewHolder listener, PostDetail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        // A non-Boolean result throws ClassCastException before this runs; a null
        // result passes through as null.
        listener.onUnbookmarkResult(detail, result, e);
    }
}
