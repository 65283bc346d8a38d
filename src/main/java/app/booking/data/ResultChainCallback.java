package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Sends result and error, without casting, to CloudApi.parseIxtetiaPage with the wrapped callback.
 */
public final class ResultChainCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultChainCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseIxtetiaPage(this.callback, result, e);
    }
}
