package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * The timestamp is fixed at construction and passed unchanged to CloudApi.parseIxtetiaEvent when
 * the call completes.
 */
public final class TimestampedCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;
    public final long timestamp;

    @Override
    public final void done(Object result, ParseException exception) {
        CloudApi.parseIxtetiaEvent(callback, timestamp, result, exception);
    }

    public TimestampedCallback(FunctionCallback functionCallback, long timestamp) {
        this.callback = functionCallback;
        this.timestamp = timestamp;
    }
}
