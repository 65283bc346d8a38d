/*
 * Stateless singleton that passes a fetched ParseConfig and any exception to the static
 * MainActivity.onRemoteConfigFetched. The private constructor keeps INSTANCE the only object of
 * this class.
 */
package app.account;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainConfigLoader implements ConfigCallback{

    public static final MainConfigLoader INSTANCE = new MainConfigLoader();

    private MainConfigLoader() { }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        MainActivity.onRemoteConfigFetched(config, e);
    }

}
