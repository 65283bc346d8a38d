package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

/**
 * Cloud function callback that passes the result and any exception to
 * LiveResultRepository.postResourceResult.
 */
public final class LiveResourceCallback2 implements FunctionCallback<Object> {

    public final ResultLiveData resultLiveData;

    public LiveResourceCallback2(ResultLiveData resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        LiveResourceResultHandler.handleCallbackResult(this.resultLiveData, obj, parseException);
    }
}
