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
    public final void done(Boolean param0, ParseException param1) {
        // param0 is cast to Boolean, so a non-Boolean result throws ClassCastException; a null
        // result passes through as null.
        listener.onUnbookmarkResult(detail, (Boolean) param0, param1);
    }
}
