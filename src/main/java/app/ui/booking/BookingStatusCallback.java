/*
 * A stateless singleton that forwards a Parse function result, cast to Boolean, to the static
 * BookingInfoFragment2.onIgnoredResult.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BookingStatusCallback implements FunctionCallback {

    public static final BookingStatusCallback INSTANCE = new BookingStatusCallback();

    private BookingStatusCallback() {
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        BookingInfoFragment2.onIgnoredResult((Boolean) result, parseException);
    }

    /**
     * The Throwable overload delegates to the shared DefaultFunctionCallbacks helper.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
