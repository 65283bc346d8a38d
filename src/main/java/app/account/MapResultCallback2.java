package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

/**
 * AppBaseActivity's callback for the user tracking properties sent to analytics.
 */
public final class MapResultCallback2 implements FunctionCallback<Map<String, Object>> {

    public final AppBaseActivity activity;

    public MapResultCallback2(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Map<String, Object> result, ParseException e) {
        activity.trackUserProperties(result, e);
    }
}
