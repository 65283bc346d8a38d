/*
 * Parse cloud-function callback that passes each result and error, together with its stored live
 * data, to MessageRepository.postResult; it adds no logic of its own.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class LiveDataFunctionCallback implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataFunctionCallback(MutableLiveData liveData) {

        this.liveData = liveData;
    }

    @Override
    public final void done(Object result, ParseException error) {
        MessageRepository.postResult(this.liveData, result, error);
    }
}
