/*
 * Runs one insight fetch and writes the outcome into a ResultLiveData. invoke marks the data as
 * loading and starts the API call. The callback then records either the insight as success or the
 * exception as an error.
 */
package app.insight;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class FetchInsightAction extends Lambda implements Function1 {
    public final InsightRepository repository;

    public FetchInsightAction(InsightRepository insightRepository) {
        super(1);
        this.repository = insightRepository;
    }

    public static final void onInsightResult(ResultLiveData resultLiveData, IxtetiaInsight insight, ParseException e) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        // A null exception counts as success, even when the insight itself is null.
        if (e == null) {
            resultLiveData.setSuccess(insight);
        } else {
            resultLiveData.setError(e);
        }
    }

    @Override
    public Object invoke(Object receiver) {
        final ResultLiveData liveData = (ResultLiveData) receiver;
        Intrinsics.checkNotNullParameter(liveData, "$this$liveResource");
        // Loading is set before the request starts, so observers see it before any result arrives.
        liveData.setLoading(0);
        repository.api.getIxtetiaInsight().runCallback((FunctionCallback<IxtetiaInsight>) (ixtetiaInsight, exception) -> onInsightResult(liveData, ixtetiaInsight, exception));
        return Unit.INSTANCE;
    }
}
