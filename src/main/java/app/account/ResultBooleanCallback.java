package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * AppBaseActivity's callback for the check-in of refreshUserData, whose only outcome shown is an error.
 */
public final class ResultBooleanCallback implements FunctionCallback<Boolean> {

    public final AppBaseActivity activity;

    public ResultBooleanCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        activity.onErrorNotify(result, e);
    }
}
