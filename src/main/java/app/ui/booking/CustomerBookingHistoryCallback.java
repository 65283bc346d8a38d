/*
 * Hands the tab-count cloud-function result to CustomerBookingHistoryFragment as an Integer along
 * with any ParseException. The Throwable overload falls back to the DefaultFunctionCallbacks
 * default.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment;

/**
 * Callback for tab count fetch in CustomerBookingHistoryFragment.
 */
public final class CustomerBookingHistoryCallback implements FunctionCallback {
    public final CustomerBookingHistoryFragment fragment;

    public CustomerBookingHistoryCallback(CustomerBookingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // The cast assumes the function returns an integer count.
        fragment.onTabCountLoaded((Integer) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
