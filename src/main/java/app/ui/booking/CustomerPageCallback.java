/*
 * Passes a Parse cloud function's raw result and error to CustomerPageFragment.onUnfollowed; the
 * Throwable overload uses the default helper.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

public final class CustomerPageCallback implements FunctionCallback {
    public final CustomerPageFragment fragment;

    public CustomerPageCallback(CustomerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // No cast here, so a result of any type reaches the fragment unchanged.
        fragment.onUnfollowed(result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
