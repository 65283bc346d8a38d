/*
 * Forwards each Parse cloud-function completion, the raw output plus any ParseException, together
 * with the wrapped delegate to CloudApi.parseTrueResult.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class TrueResultCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public TrueResultCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object output, ParseException ex) {
        CloudApi.parseTrueResult(this.delegate, output, ex);
    }
}
