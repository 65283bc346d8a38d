/*
 * Adapts a Parse FunctionCallback to a MutableLiveData: every done call hands the raw result and
 * exception unchanged to ConfigRepository.handleConfigOptions with the held LiveData.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class LiveDataCallback implements FunctionCallback<Object> {
    public final MutableLiveData liveData;
    public LiveDataCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        ConfigRepository.handleConfigOptions(this.liveData, result, ex);
    }

}
