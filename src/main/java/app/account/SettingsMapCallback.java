package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

/**
 * AppBaseActivity's callback for the waiting-done count with its expiry date.
 */
public final class SettingsMapCallback implements FunctionCallback<HashMap<String, Object>> {

    public final AppBaseActivity activity;

    public SettingsMapCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(HashMap<String, Object> result, ParseException e) {
        activity.onExpiredDateFetched(result, e);
    }
}
