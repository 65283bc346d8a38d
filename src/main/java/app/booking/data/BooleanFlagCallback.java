/*
 * Forwards each Parse cloud-function completion, the raw output plus any ParseException, together
 * with the wrapped delegate to CloudApi.parseBooleanFlag.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanFlagCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public BooleanFlagCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object output, ParseException ex) {
        CloudApi.parseBooleanFlag(this.delegate, output, ex);
    }
}
