/*
 * Runs any given ParseRequest against a ResultLiveData: invoke marks the receiver as loading, runs
 * the request and posts the ArrayList result or the error. Because it holds no state, one shared
 * INSTANCE serves every caller.
 */
package app.region.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.api.parse.ParseRequest;
import app.data.model.ResultLiveData;

public final class RequestListFunction extends Lambda implements Function2 {
    public static final RequestListFunction INSTANCE = new RequestListFunction();

    public RequestListFunction() {
        // Arity 2: invoke takes the ResultLiveData and then the ParseRequest, in that order.
        super(2);
    }

    /**
     * Error takes precedence; a null list with no exception is still posted as success.
     */
    public static final void onRequestDone(ResultLiveData liveResource, ArrayList arrayList, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResourceAuto");
        if (parseException == null) {
            liveResource.setSuccess(arrayList);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        final ResultLiveData liveResource = (ResultLiveData) o;
        final ParseRequest request = (ParseRequest) o1;
        // Both arguments are checked before loading is set, so a null receiver or request throws
        // without touching the LiveData.
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResourceAuto");
        Intrinsics.checkNotNullParameter(request, "request");
        liveResource.setLoading(0);
        request.runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                RequestListFunction.onRequestDone(liveResource, (ArrayList) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }
}
