/*
 * Generic bridge from a Parse cloud function to a ResultListener that passes the untyped result
 * and any ParseException through without casting.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultCallback implements FunctionCallback<Object> {

    public final AppBaseActivity.ResultListener listener;

    public ResultCallback(AppBaseActivity.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void done(Object result, ParseException e) {
        listener.onResult(result, e);
    }

}
