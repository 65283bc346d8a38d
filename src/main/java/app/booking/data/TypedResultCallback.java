/*
 * Passes the Parse cloud-function result, uncast, and any error to
 * CloudApi.parseQuestionnaireResult, handing it a ResultLiveData instead of a FunctionCallback.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class TypedResultCallback implements FunctionCallback<Object> {

    public final ResultLiveData callback;

    public TypedResultCallback(ResultLiveData callback) {
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseQuestionnaireResult(this.callback, result, e);
    }
}
