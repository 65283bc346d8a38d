package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Cloud function callback forwarding to ProfileRepository.postUpdateResult. On success, that
 * method also refreshes the current Parse user.
 */
public final class LiveDataProfileCallback implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataProfileCallback(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        ProfileRepository.postUpdateResult(this.liveData, obj, parseException);
    }
}
