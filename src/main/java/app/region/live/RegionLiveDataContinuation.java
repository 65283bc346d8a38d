package app.region.live;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands a finished task to SalonRepository.onTaskComplete together with the held MutableLiveData.
 * It returns null as the continuation result.
 */
public final class RegionLiveDataContinuation implements Continuation {
    public final MutableLiveData liveData;

    public RegionLiveDataContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        SalonRepository.onTaskComplete(this.liveData, task);
        return null;
    }
}
