package app.search.keyword;

import com.parse.ParseException;

import d.a0.b.p_2;
import d.a0.c.k_2;
import d.a0.c.m_2;

import app.api.parse.ParseRequest;
import app.data.model.ResultLiveData;

/**
 * Same as ResourceLoaderLambda, but the callback goes through ResourceLoaderCallback.
 */
public final class ResourceLoaderLambdaB extends m_2 implements p_2 {
    public static final ResourceLoaderLambdaB INSTANCE = new ResourceLoaderLambdaB();

    public ResourceLoaderLambdaB() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ResultLiveData liveResource = (ResultLiveData) p1;
        ParseRequest request = (ParseRequest) p2;
        k_2.g(liveResource, "$this$liveResourceAuto");
        k_2.g(request, "request");
        // Loading is set before the request starts, so a fast callback cannot be overwritten by
        // it.
        liveResource.setLoading(0);
        request.runCallback(new ResourceLoaderCallback(liveResource));
        return d.t_2.a;
    }

    /**
     * A non-null exception means error. Otherwise the result is published as success, even if it
     * is null.
     */
    public static final void handleResult(ResultLiveData liveResource, Object result, ParseException e) {
        k_2.g(liveResource, "$this_liveResourceAuto");
        if (e == null) {
            liveResource.setSuccess(result);
        } else {
            liveResource.setError(e);
        }
    }
}
