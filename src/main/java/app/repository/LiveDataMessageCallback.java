package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Cloud function callback forwarding to MessageRepository.postResult. It posts SUCCESS with the
 * object or ERROR with the exception.
 */
public final class LiveDataMessageCallback implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataMessageCallback(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        MessageRepository.postResult(this.liveData, obj, parseException);
    }
}
