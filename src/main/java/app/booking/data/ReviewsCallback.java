/*
 * Adapts a Parse cloud-function call by forwarding the wrapped callback, the raw result and any
 * ParseException from each done call to CloudApi.parseReviews.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ReviewsCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public ReviewsCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseReviews(this.callback, result, parseException);
    }
}
