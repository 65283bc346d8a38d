/*
 * Forwards each Parse cloud-function completion and the wrapped delegate to
 * CloudApi.parseCustomerModel, after casting the output to HashMap.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class CustomerModelCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public CustomerModelCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object output, ParseException ex) {
        // A non-HashMap output throws ClassCastException at this cast; null passes through.
        CloudApi.parseCustomerModel(this.delegate, (HashMap) output, ex);
    }
}
