/*
 * LiveData of Resource states with two entry points. The set methods use setValue and must run on
 * the main thread. The ResultCallback methods use postValue and may run on any thread. Each update
 * replaces the value with a new Resource of a single status.
 */
package app.data.model;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

public class ResultLiveData<T> extends MutableLiveData<Resource<? extends T>> implements ResultCallback<T> {

    @UiThread
    public final void setLoading(int progressDone) {
        setValue(new Resource<>(ResultStatus.LOADING, null, null, progressDone));
    }

    @UiThread
    public final void setSuccess(T data) {
        setValue(new Resource<>(ResultStatus.SUCCESS, data, null, null));
    }

    // uses a progress of 0 when bit 0 of the mask is set
    public static void setLoadingWithDefault(
            ResultLiveData resultLiveData,
            int progress, int defaultMask,
            Object marker) {

        // Bit 0 of defaultMask replaces progress with 0. For example, progress=40 with
        // defaultMask=1 loads with 0, while defaultMask=0 keeps 40.
        if ((defaultMask & 1) != 0) {
            progress = 0;
        }
        resultLiveData.setLoading(progress);
    }

    @UiThread
    public final void setError(Exception e) {
        setValue(new Resource<>(ResultStatus.ERROR, null, e, null));
    }

    @Override
    public void onLoading(int progressDone) {
        // postValue delivers later on the main thread; if several posts happen before delivery,
        // only the last one is kept.
        postValue(new Resource<>(ResultStatus.LOADING, null, null, progressDone));
    }

    @Override
    public void onError(Exception e) {
        postValue(new Resource<>(ResultStatus.ERROR, null, e, null));
    }

    @Override
    public void onSuccess(T data) {
        postValue(new Resource<>(ResultStatus.SUCCESS, data, null, null));
    }
}
