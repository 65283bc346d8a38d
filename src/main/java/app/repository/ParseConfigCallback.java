/*
 * Receives the result of a Parse config fetch and forwards the held ResultLiveData, the config and
 * any exception to ShareBookingContentLoader.handleShareContent, which publishes the share text or
 * the error.
 */
package app.repository;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class ParseConfigCallback implements ConfigCallback {
    public final ResultLiveData liveResource;

    public ParseConfigCallback(ResultLiveData resultLiveData) {
        this.liveResource = resultLiveData;
    }

    @Override // com.parse.ConfigCallback
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        ShareBookingContentLoader.handleShareContent(this.liveResource, parseConfig, parseException);
    }
}
