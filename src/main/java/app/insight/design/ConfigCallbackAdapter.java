/*
 * Forwards the result of a background Parse config fetch into the ResultLiveData it was built
 * with, handing both the config and any error to ParseConfigFetcher.deliverConfig.
 */
package app.insight.design;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class ConfigCallbackAdapter implements ConfigCallback {
    public final ResultLiveData liveResource;

    public ConfigCallbackAdapter(ResultLiveData liveResource) {
        this.liveResource = liveResource;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        ParseConfigFetcher.deliverConfig(this.liveResource, config, e);
    }
}
