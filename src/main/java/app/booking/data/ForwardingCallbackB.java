/*
 * Parse cloud-function callback that hands every raw result and error, together with the wrapped
 * delegate, unchanged to CloudApi.parseBooleanResult to be converted and reported.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ForwardingCallbackB implements FunctionCallback<Object> {
    public final FunctionCallback delegate;

    public ForwardingCallbackB(FunctionCallback functionCallback) {
        this.delegate = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseBooleanResult(this.delegate, result, parseException);
    }
}
