/*
 * Adapts a Parse cloud-function callback by forwarding each response and exception to
 * CloudApi.parseDialogModels with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ObjectCallbackWrapper implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public ObjectCallbackWrapper(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object response, ParseException e) {
        // The Object cast cannot fail, so a response of any type reaches CloudApi.
        CloudApi.parseDialogModels(callback, (Object) response, e);
    }
}
