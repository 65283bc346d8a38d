package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.ListPostDetailActivity;
import jp.co.calralix.sybetix.model.gson.PostDetail;

public final class PostListCallback implements FunctionCallback<ArrayList<PostDetail>> {

    public final ListPostDetailActivity activity;

    public PostListCallback(ListPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ArrayList<PostDetail> posts, ParseException e) {
        // Passes the fetched page of posts and error to onPostsFetched unchanged.
        activity.onPostsFetched(posts, e);
    }
}
