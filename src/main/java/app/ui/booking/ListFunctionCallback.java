/*
 * Hands the list of posts and any error from a cloud function call straight to the list fragment's
 * onPostsLoaded.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;

public final class ListFunctionCallback implements FunctionCallback<ArrayList<PostDetail>> {

    public final ListPostFragment listener;

    public ListFunctionCallback(ListPostFragment listener) {
        this.listener = listener;
    }

    public final void done(ArrayList<PostDetail> posts, ParseException e) {
        this.listener.onPostsLoaded(posts, e);
    }
}
