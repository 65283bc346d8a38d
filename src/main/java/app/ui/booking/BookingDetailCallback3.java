/*
 * Hands the result of a Parse cloud call to BookingDetailFragment as a CustomerModel plus the
 * ParseException; the Throwable variant goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.model.gson.CustomerModel;

public final class BookingDetailCallback3 implements FunctionCallback {
    public final BookingDetailFragment fragment;

    public BookingDetailCallback3(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // A null result casts without error, so the fragment has to check both e and the model.
        fragment.onCustomerModelResult((CustomerModel) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
