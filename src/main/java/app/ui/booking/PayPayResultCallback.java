/*
 * Delivers the outcome of a Parse cloud-function call to
 * BookingDetailFragment.onPayPayChargeResult, casting the payload to PayPayResponse alongside any
 * ParseException.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;

public final class PayPayResultCallback implements FunctionCallback {
  public final BookingDetailFragment fragment;

  public PayPayResultCallback(BookingDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The result and the exception are both forwarded even on failure, so the fragment must check e
   * itself.
   */
  @Override public final void done(Object result, ParseException e) {
    fragment.onPayPayChargeResult((PayPayResponse) result, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    DefaultFunctionCallbacks.$default$done(this, result, throwable);
  }
}
