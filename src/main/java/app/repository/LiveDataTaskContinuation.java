/*
 * Bolts continuation that hands the finished task and the stored MutableLiveData to
 * ResultPublisher.postTaskResult; returning null gives the chained task no result.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

public final class LiveDataTaskContinuation implements Continuation {
    public final MutableLiveData liveData;

    public LiveDataTaskContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        ResultPublisher.postTaskResult(this.liveData, task);
        return null;
    }
}
