package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultCallbackWrapper implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public ResultCallbackWrapper(FunctionCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes the response, the exception and the wrapped callback to
     * CloudApi.parseIxtetiaPageResult without casting.
     */
    @Override
    public final void done(Object response, ParseException e) {
        CloudApi.parseIxtetiaPageResult(callback, (Object) response, e);
    }
}
