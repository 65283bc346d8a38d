package app.region.live;

import bolts.Continuation;
import bolts.Task;

import app.data.model.ResultLiveData;

/**
 * Hands a finished task to SalonRepository.onSalonTaskComplete together with the held
 * ResultLiveData. It returns null as the continuation result.
 */
public final class RegionResourceContinuation implements Continuation {
    public final ResultLiveData liveResource;

    public RegionResourceContinuation(ResultLiveData resultLiveData) {
        this.liveResource = resultLiveData;
    }

    @Override
    public final Object then(Task task) {
        SalonRepository.onSalonTaskComplete(this.liveResource, task);
        return null;
    }
}
