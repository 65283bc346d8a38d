/*
 * Adapts a Parse FunctionCallback to a ResultLiveData holder, forwarding each done call's untyped
 * result and exception to ApiResultLoader.handleApiResult, which decides what the holder receives.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class LiveResourceCallback implements FunctionCallback<Object> {
    public final ResultLiveData liveResource;

    public LiveResourceCallback(ResultLiveData liveResource) {
        this.liveResource = liveResource;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        ApiResultLoader.handleApiResult(this.liveResource, result, ex);
    }

}
