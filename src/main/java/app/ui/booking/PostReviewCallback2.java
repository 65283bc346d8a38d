/*
 * Delivers a cloud function result to PostReviewFragment.onBookingsLoaded as a raw ArrayList with
 * its error. The Throwable overload goes to the shared default helper.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;

public final class PostReviewCallback2 implements FunctionCallback {
  public final PostReviewFragment fragment;

  public PostReviewCallback2(PostReviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void done(Object r, ParseException e) {
    // A response that is neither a list nor null fails this cast.
    fragment.onBookingsLoaded((ArrayList) r, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    DefaultFunctionCallbacks.$default$done(this, result, throwable);
  }
}
