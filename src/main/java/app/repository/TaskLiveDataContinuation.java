package app.repository;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

/**
 * Continuation that hands the finished task to HomeRepository.onTaskCompleted and always yields
 * null.
 */
public final class TaskLiveDataContinuation implements Continuation {

    public final MutableLiveData liveData;

    public TaskLiveDataContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        HomeRepository.handleHomeIxtetiaTask(this.liveData, task);
        return null;
    }
}
