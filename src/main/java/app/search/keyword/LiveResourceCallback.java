/*
 * Parse FunctionCallback that forwards each result and exception unchanged to
 * ResourceLoaderLambda.handleResult for the ResultLiveData it was built with.
 */
package app.search.keyword;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class LiveResourceCallback implements FunctionCallback<Object> {
    public final ResultLiveData liveResource;

    public LiveResourceCallback(ResultLiveData resultLiveData) {
        this.liveResource = resultLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        ResourceLoaderLambda.handleResult(this.liveResource, obj, parseException);
    }
}
