/*
 * Stateless singleton ConfigCallback that passes a Parse config fetch result and any error to
 * AppUtils.applyRemoteConfig.
 */
package app.util2;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;


public final class RemoteConfigCallback implements ConfigCallback {
    public static final RemoteConfigCallback INSTANCE = new RemoteConfigCallback();

    /**
     * With a private constructor, INSTANCE is the only instance.
     */
    private RemoteConfigCallback() {
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException e) {
        AppUtils.applyRemoteConfig(parseConfig, e);
    }
}
