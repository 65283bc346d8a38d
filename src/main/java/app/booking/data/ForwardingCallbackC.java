/*
 * Parse cloud-function callback that hands every raw result and error, together with the wrapped
 * delegate, unchanged to CloudApi.parseStringResult to be converted and reported.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ForwardingCallbackC implements FunctionCallback<Object> {
    public final FunctionCallback delegate;

    public ForwardingCallbackC(FunctionCallback functionCallback) {
        this.delegate = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseStringResult(this.delegate, result, parseException);
    }
}
