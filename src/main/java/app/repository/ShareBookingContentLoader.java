/*
 * Fetches the Parse config in the background and publishes its customerShareBookingContent string
 * through a ResultLiveData. invoke sets loading and registers a ParseConfigCallback, which calls
 * back into handleShareContent.
 */
package app.repository;

import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class ShareBookingContentLoader extends Lambda implements Function1 {
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final ShareBookingContentLoader INSTANCE = new ShareBookingContentLoader();

    public static final void handleShareContent(ResultLiveData resultLiveData, ParseConfig parseConfig, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            // the config is only delivered when the fetch succeeded
            Intrinsics.checkNotNullParameter(parseConfig, "config");
            resultLiveData.setSuccess(parseConfig.getString("customerShareBookingContent"));
        } else {
            resultLiveData.setError(parseException);
        }
    }

    public ShareBookingContentLoader() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is set before the fetch, so it comes before the result.
        resultLiveData.setLoading(0);
        ParseConfig.getInBackground(new ParseConfigCallback(resultLiveData));
        return Unit.INSTANCE;
    }
}
