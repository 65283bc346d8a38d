/*
 * Passes a cloud function's response to AddMenuFragment.onMenuSaved as a String along with any
 * error. The Throwable overload of done goes to the shared default helper.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.AddMenuFragment;

public final class AddMenuCallback implements FunctionCallback {
  public final AddMenuFragment fragment;

  public AddMenuCallback(AddMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void done(Object response, ParseException e) {
    // The cast assumes the function returns a String or null.
    fragment.onMenuSaved((String) response, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    DefaultFunctionCallbacks.$default$done(this, result, throwable);
  }
}
