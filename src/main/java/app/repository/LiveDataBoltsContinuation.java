package app.repository;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

/**
 * Same forwarding as LiveDataTaskContinuation but through IxtetiaRepository.postTaskResult;
 * returning null leaves the chained task without a result.
 */
public final class LiveDataBoltsContinuation implements Continuation {
    public final MutableLiveData liveData;

    public LiveDataBoltsContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        IxtetiaRepository.postTaskResult(this.liveData, task);
        return null;
    }
}
