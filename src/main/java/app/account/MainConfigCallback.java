/*
 * Delivers a fetched ParseConfig, with any ParseException, to MainActivity's onVersionCheck, which
 * ties the config fetch to the activity instance that started it.
 */
package app.account;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainConfigCallback implements ConfigCallback{

    public final MainActivity activity;

    public MainConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        activity.onVersionCheck(config, e);
    }

}
