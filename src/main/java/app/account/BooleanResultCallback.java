/*
 * Forwards the Boolean result of a Parse cloud function, with any ParseException, to the
 * activity's onCheckInFetched handler.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class BooleanResultCallback implements FunctionCallback<Boolean> {

    public final AppBaseActivity activity;

    public BooleanResultCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        activity.onCheckInFetched((Boolean) result, e);
    }

}
