/*
 * Generic two-argument loader that marks a ResultLiveData as loading, runs a ParseRequest, and
 * gets its outcome back through ResourceLoaderCallback. That callback passes it to handleResult,
 * which sets success or error. INSTANCE holds no state, so one object serves every call.
 */
package app.search.keyword;

import com.parse.ParseException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.parse.ParseRequest;
import app.data.model.ResultLiveData;

public final class ResourceLoaderLambdaB extends Lambda implements Function2 {
    public static final ResourceLoaderLambdaB INSTANCE = new ResourceLoaderLambdaB();

    public ResourceLoaderLambdaB() {
        super(2);
    }

    @Override
    public Object invoke(Object liveResourceArg, Object requestArg) {
        ResultLiveData liveResource = (ResultLiveData) liveResourceArg;
        ParseRequest request = (ParseRequest) requestArg;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResourceAuto");
        Intrinsics.checkNotNullParameter(request, "request");
        // Loading is set before runCallback, so the later success or error always follows it.
        liveResource.setLoading(0);
        request.runCallback(new ResourceLoaderCallback(liveResource));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Success is chosen only by the absence of an exception, so a null result with no exception is
     * published as success.
     */
    public static final void handleResult(ResultLiveData liveResource, Object result, ParseException e) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResourceAuto");
        if (e == null) {
            liveResource.setSuccess(result);
        } else {
            liveResource.setError(e);
        }
    }
}
