/*
 * Forwards each Parse cloud-function completion, the raw result object plus any ParseException,
 * together with the wrapped delegate to CloudApi.parseBooleanResponse.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanResponseCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public BooleanResponseCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object object, ParseException ex) {
        CloudApi.parseBooleanResponse(this.delegate, object, ex);
    }
}
