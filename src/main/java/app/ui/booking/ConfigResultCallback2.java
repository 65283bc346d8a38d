/*
 * Forwards a fetched Parse config, or the error from fetching it, to the schedule fragment's
 * tutorial handler.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

/** Passes the fetched config to the fragment. */
public final class ConfigResultCallback2 implements ConfigCallback {
    public ConfigResultCallback2(ScheduleFragment scheduleFragment) {
        this.owner = scheduleFragment;
    }

    public final ScheduleFragment owner;

    /**
     * Both arguments are passed on unchanged, and the fragment decides how to handle them.
     */
    @Override
    public final void done(ParseConfig parseConfig, ParseException e) {
        owner.onTutorialConfigLoaded(parseConfig, e);
    }
}
