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
    public final void done(Boolean param0, ParseException param1) {
        // param0 is cast to Boolean, so a non-Boolean result throws ClassCastException; null
        // passes through.
        adapter.onBookmarkResult(detail, (Boolean) param0, param1);
    }
}
