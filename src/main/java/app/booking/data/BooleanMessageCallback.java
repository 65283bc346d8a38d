/*
 * Forwards each Parse cloud-function completion, the raw output plus any ParseException, together
 * with the wrapped delegate to CloudApi.parseBooleanMessage.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanMessageCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public BooleanMessageCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object output, ParseException ex) {
        CloudApi.parseBooleanMessage(this.delegate, output, ex);
    }
}
