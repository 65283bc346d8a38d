/*
 * Single shared cloud function callback that hands result and error to CloudApi.ignoreResult; it
 * holds no state, so one instance serves every call.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class VoidCallbackSingleton implements FunctionCallback<Object> {
    public static final VoidCallbackSingleton instance = new VoidCallbackSingleton();

    private VoidCallbackSingleton() {
    }

    public final void done(Object o, ParseException e) {
        CloudApi.ignoreResult(o, e);
    }
}
