package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Cloud function callback that hands the result and any exception to BooleanResultRepository for
 * this live data.
 */
public final class LiveDataFunctionCallback2 implements FunctionCallback<Object> {

    public final MutableLiveData liveData;

    public LiveDataFunctionCallback2(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        BooleanResultRepository.postBooleanResult(this.liveData, obj, parseException);
    }
}
