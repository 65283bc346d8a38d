package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Cloud function callback forwarding the object and exception to IxtetiaRepository.postResult.
 */
public final class LiveDataBookmarkCallback implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataBookmarkCallback(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        IxtetiaRepository.postObject(this.liveData, obj, parseException);
    }
}
