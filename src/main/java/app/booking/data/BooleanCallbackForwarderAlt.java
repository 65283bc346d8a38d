/*
 * Adapts a Parse cloud function callback to CloudApi.handleBooleanOutcome, passing the result
 * holder, the result cast to Boolean and the error.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class BooleanCallbackForwarderAlt implements FunctionCallback<Object> {
    public BooleanCallbackForwarderAlt(ResultLiveData resultLiveData) {
        listener = resultLiveData;
    }

    public final void done(Object o, ParseException e) {
        // A result of another type throws ClassCastException here; a null result passes on as
        // null.
        CloudApi.handleBooleanOutcome(listener, (Boolean) o, e);
    }

    public final ResultLiveData listener;
}
