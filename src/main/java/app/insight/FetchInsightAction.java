package app.insight;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;

import d.Unit;
import d.a0.b.Function1;
import d.a0.c.Intrinsics;
import d.a0.c.Lambda;

import app.data.model.ResultLiveData;

/**
 * Body of the live resource: marks loading, then starts the insight request.
 */
public final class FetchInsightAction extends Lambda implements Function1 {
    public final InsightRepository repository;

    public FetchInsightAction(InsightRepository insightRepository) {
        super(1);
        this.repository = insightRepository;
    }

    /**
     * The exception alone decides the outcome; a success may carry a null insight.
     */
    public static final void onInsightResult(ResultLiveData resultLiveData, IxtetiaInsight insight, ParseException e) {
        Intrinsics.g(resultLiveData, "$this_liveResource");
        if (e == null) {
            resultLiveData.setSuccess(insight);
        } else {
            resultLiveData.setError(e);
        }
    }

    @Override
    public Object invoke(Object obj) {
        final ResultLiveData liveData = (ResultLiveData) obj;
        Intrinsics.g(liveData, "$this$liveResource");
        // Loading is set before the request is sent, so observers see it first.
        liveData.setLoading(0);
        repository.api.getIxtetiaInsight().enqueue((FunctionCallback<IxtetiaInsight>) (ixtetiaInsight, exception) -> onInsightResult(liveData, ixtetiaInsight, exception));
        return Unit.a;
    }
}
