/*
 * Cloud-function callback bound to a PostReviewFragment. The Parse overload casts the result to
 * BookingInfoModel and passes it, with the exception, to onBookingInfoLoaded. The Throwable
 * overload defers to the default in DefaultFunctionCallbacks. A non-null result of any other type
 * fails the cast.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

public final class PostReviewCallback implements FunctionCallback {
    public final PostReviewFragment fragment;

    public PostReviewCallback(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        this.fragment.onBookingInfoLoaded((BookingInfoModel) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
