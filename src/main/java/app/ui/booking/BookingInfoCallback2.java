/*
 * Routes a Parse cloud-function result to BookingDetailFragment2.onBookingInfoLoaded, casting the
 * payload to BookingInfoModel; the Throwable overload delegates to
 * DefaultFunctionCallbacks.$default$done.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;

public final class BookingInfoCallback2 implements FunctionCallback {
  public final BookingDetailFragment2 owner;

  public BookingInfoCallback2(BookingDetailFragment2 owner) {
    this.owner = owner;
  }

  /**
   * A non-null result of another type throws ClassCastException here before the owner is called.
   */
  @Override public final void done(Object result, ParseException e) {
    owner.onBookingInfoLoaded((BookingInfoModel) result, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    DefaultFunctionCallbacks.$default$done(this, result, throwable);
  }
}
