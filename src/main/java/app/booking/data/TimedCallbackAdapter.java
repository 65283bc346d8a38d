/*
 * Forwards a cloud function's raw result and error, with the wrapped callback and the long given
 * at construction, to CloudApi.parseIxtetiaAndPostEvent.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class TimedCallbackAdapter implements FunctionCallback<Object> {
    public TimedCallbackAdapter(FunctionCallback functionCallback, long value) {
        delegate = functionCallback;
        requestId = value;
    }

    public final void done(Object o, ParseException e) {
        CloudApi.parseIxtetiaAndPostEvent(delegate, requestId, o, e);
    }

    public final FunctionCallback delegate;

    /**
     * Fixed per instance, so each different value needs its own adapter.
     */
    public final long requestId;
}
