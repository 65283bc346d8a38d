/*
 * Adapts a Parse function callback to UserRegistrationCallback.handleSaveResult, passing the held
 * MutableLiveData together with the callback's result and exception unchanged.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class LiveDataCallback2 implements FunctionCallback<Object> {
    public final MutableLiveData liveData;

    public LiveDataCallback2(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override // com.parse.FunctionCallback
    public final void done(Object obj, ParseException parseException) {
        UserRegistrationCallback.handleSaveResult(this.liveData, obj, parseException);
    }
}
