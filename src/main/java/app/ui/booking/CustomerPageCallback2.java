/*
 * Forwards a Parse function result uncast, with its exception, to the captured
 * CustomerPageFragment's onFollowed.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

public final class CustomerPageCallback2 implements FunctionCallback {

    public final CustomerPageFragment fragment;

    public CustomerPageCallback2(CustomerPageFragment customerPageFragment2) {
        fragment = customerPageFragment2;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        fragment.onFollowed(result, parseException);
    }

    /**
     * The Throwable overload delegates to the shared DefaultFunctionCallbacks helper.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
