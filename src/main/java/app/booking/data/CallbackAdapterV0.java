/*
 * Passes a cloud function's raw result and error, with no cast, together with the wrapped callback
 * to CloudApi.parseTopIxtetia.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CallbackAdapterV0 implements FunctionCallback<Object> {
    public CallbackAdapterV0(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        CloudApi.parseTopIxtetia(delegate, o, e);
    }

    public final FunctionCallback delegate;
}
