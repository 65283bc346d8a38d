/*
 * Adapts a Parse cloud-function callback by forwarding each response and exception unchanged to
 * CloudApi.parsePostList with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class VoidCallbackWrapper implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public VoidCallbackWrapper(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object response, ParseException e) {
        // The Object cast cannot fail, so a response of any type reaches CloudApi.
        CloudApi.parsePostList(callback, (Object) response, e);
    }
}
