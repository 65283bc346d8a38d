/*
 * Forwards each Parse cloud-function completion and the wrapped delegate to
 * CloudApi.parsePromotionPopups, after casting the output to HashMap.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class PromotionPopupsCallback implements FunctionCallback<Object> {

    public final FunctionCallback delegate;

    public PromotionPopupsCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void done(Object output, ParseException ex) {
        // A non-HashMap output throws ClassCastException at this cast; null passes through.
        CloudApi.parsePromotionPopups(this.delegate, (HashMap) output, ex);
    }
}
