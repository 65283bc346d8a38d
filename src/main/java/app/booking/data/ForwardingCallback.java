/*
 * Parse cloud-function callback that hands every raw result and error, together with the wrapped
 * delegate, unchanged to CloudApi.parseBookingListResult to be converted and reported.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ForwardingCallback implements FunctionCallback<Object> {
    public final FunctionCallback delegate;

    public ForwardingCallback(FunctionCallback functionCallback) {
        this.delegate = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseBookingListResult(this.delegate, result, parseException);
    }
}
