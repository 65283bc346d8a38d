/*
 * Loads the Parse remote config into a ResultLiveData: invoke marks it as loading and starts a
 * background fetch, and deliverConfig later sets either the config or the error. INSTANCE_ is a
 * shared instance, since the class holds no state.
 */
package app.insight.design;

import com.parse.ParseConfig;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParseConfigFetcher extends Lambda implements Function1 {

    public static final ParseConfigFetcher INSTANCE_ = new ParseConfigFetcher();

    public ParseConfigFetcher() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData liveResource = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        // Loading is set before the fetch starts, so observers see it before any result.
        liveResource.setLoading(0);
        ParseConfig.getInBackground(new ConfigCallbackAdapter(liveResource));
        return Unit.INSTANCE;
    }

    public static final void deliverConfig(ResultLiveData liveResource, ParseConfig config, ParseException e) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // A null exception means success; otherwise only the error is delivered and the config is
        // ignored.
        if (e == null) {
            liveResource.setSuccess(config);
        } else {
            liveResource.setError(e);
        }
    }
}
