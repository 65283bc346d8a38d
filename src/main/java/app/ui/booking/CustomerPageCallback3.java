/*
 * Cloud function callback that passes the loaded customer and any error to onCustomerLoaded on the
 * customer page fragment.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.model.gson.CustomerModel;

import support.callbacks.DefaultFunctionCallbacks;

public final class CustomerPageCallback3 implements FunctionCallback {
    public final CustomerPageFragment fragment;

    public CustomerPageCallback3(CustomerPageFragment customerPageFragment) {
        this.fragment = customerPageFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The cast throws ClassCastException for a result that is not a CustomerModel; null passes
        // through.
        this.fragment.onCustomerLoaded((CustomerModel) result, parseException);
    }

    /**
     * Delegated to the shared default helper in support.callbacks.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
