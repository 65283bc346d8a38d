/*
 * Relays the result and error of the review cloud call to the fragment's onReviewPosted without
 * inspecting either one.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

public final class PostReviewCallback3 implements FunctionCallback<Object> {

    public final PostReviewFragment fragment;

    public PostReviewCallback3(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    public final void done(Object result, ParseException e) {
        this.fragment.onReviewPosted(result, e);
    }
}
