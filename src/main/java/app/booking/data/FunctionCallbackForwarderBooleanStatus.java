/*
 * Adapts a Parse cloud-function callback: when the call finishes, done hands the wrapped callback,
 * the raw result and any ParseException to CloudApi.parseBooleanStatus for decoding.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

final public class FunctionCallbackForwarderBooleanStatus implements FunctionCallback<Object> {

  public final FunctionCallback callback;
  public FunctionCallbackForwarderBooleanStatus(FunctionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void done(Object result, ParseException e) {
    CloudApi.parseBooleanStatus(this.callback, result, e);
  }
}
