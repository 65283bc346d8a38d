package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Hands each cloud function result and error, with the wrapped callback, to
 * CloudApi.parseIxtetiaPageData.
 */
public final class IxtetiaPageDataCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public IxtetiaPageDataCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseIxtetiaPageData(this.callback, result, parseException);
    }
}
