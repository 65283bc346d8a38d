package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Cloud function callback that passes the returned object and any exception to
 * ResultPublisher.postObject for this live data.
 */
public final class LiveDataFunctionCallbackB implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataFunctionCallbackB(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        ResultPublisher.postObject(this.liveData, obj, parseException);
    }
}
