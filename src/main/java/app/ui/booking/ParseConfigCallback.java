/*
 * Forwards a ParseConfig fetch result and its exception to DateTimeSettingFragment's static
 * onConfigLoaded for the owning fragment.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

/**
 * Callback for config fetch in DateTimeSettingFragment.
 */
public final class ParseConfigCallback implements ConfigCallback {
    public final DateTimeSettingFragment owner;

    public ParseConfigCallback(DateTimeSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException e) {
        DateTimeSettingFragment.onConfigLoaded(owner, parseConfig, e);
    }

}
