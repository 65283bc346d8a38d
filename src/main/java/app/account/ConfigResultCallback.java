package app.account;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

/**
 * AppBaseActivity's config callback: hands the fetched ParseConfig to onConfigFetched.
 */
public final class ConfigResultCallback implements ConfigCallback {

    public final AppBaseActivity activity;

    public ConfigResultCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        activity.onConfigFetched(config, e);
    }
}
