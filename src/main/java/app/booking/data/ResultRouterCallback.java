/*
 * Passes the Parse cloud-function result, uncast, and any error to
 * CloudApi.parseRecommendPromotion together with the wrapped callback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultRouterCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;

    public ResultRouterCallback(FunctionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseRecommendPromotion(this.callback, result, e);
    }
}
