/*
 * Adapts a Parse cloud-function callback: when the call finishes, done hands the wrapped callback,
 * the raw result and any ParseException to CloudApi.parseBookingModelsList for decoding.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

final public class FunctionCallbackForwarderBookingModelsList implements FunctionCallback<Object> {

  public final FunctionCallback callback;
  public FunctionCallbackForwarderBookingModelsList(FunctionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void done(Object result, ParseException e) {
    CloudApi.parseBookingModelsList(this.callback, result, e);
  }
}
