/*
 * Relays a cloud function response to BookingDetailFragment as a BookingPointDetail together with
 * any error. The Throwable overload of done goes to the shared default helper instead.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.model.gson.BookingPointDetail;

public final class BookingDetailCallback implements FunctionCallback {
  public final BookingDetailFragment fragment;

  public BookingDetailCallback(BookingDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void done(Object response, ParseException e) {
    // The cast assumes the function returns a BookingPointDetail or null.
    fragment.onPointDetailResult((BookingPointDetail) response, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    DefaultFunctionCallbacks.$default$done(this, result, throwable);
  }
}
