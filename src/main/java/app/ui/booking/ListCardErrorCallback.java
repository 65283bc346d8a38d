/*
 * Passes a Parse cloud-function result to ListCardErrorBefore4DaysFragment.onBookingsLoaded as an
 * ArrayList, together with the ParseException. A result of another non-null type fails at the
 * cast. The Throwable overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.ListCardErrorBefore4DaysFragment;

public final class ListCardErrorCallback implements FunctionCallback {
    public final ListCardErrorBefore4DaysFragment fragment;

    public ListCardErrorCallback(ListCardErrorBefore4DaysFragment listCardErrorBefore4DaysFragment) {
        this.fragment = listCardErrorBefore4DaysFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onBookingsLoaded((ArrayList) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
