/*
 * Bolts continuation that passes each finished task, with its stored live data, to
 * ProfileRepository.postTaskResult and then returns null as its own result.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

public final class LiveDataContinuation implements Continuation {
    public final MutableLiveData liveData;

    public LiveDataContinuation(MutableLiveData liveData) {

        this.liveData = liveData;
    }

    @Override
    public final Object then(Task task) {
        ProfileRepository.postTaskResult(this.liveData, task);
        return null;
    }
}
