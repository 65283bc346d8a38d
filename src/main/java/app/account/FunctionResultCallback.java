/*
 * Passes the result and exception of a Parse cloud-function call, unchanged, to the activity's
 * onCardErrorFetched, and keeps no state of its own.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FunctionResultCallback implements FunctionCallback<Object> {
    public final AppBaseActivity activity;

    public FunctionResultCallback(AppBaseActivity appBaseActivity) {
        this.activity = appBaseActivity;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.activity.onCardErrorFetched(result, parseException);
    }
}
