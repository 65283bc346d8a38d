/*
 * Continuation for a Bolts task that passes the finished task and the held MutableLiveData to
 * CustomerBookingInfoRepository.postBooleanTaskResult, returning null as its own result.
 */
package app.booking.live;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

public final class BookingUpdateContinuation implements Continuation {
    public final MutableLiveData liveData;

    public BookingUpdateContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        CustomerBookingInfoRepository.postBooleanTaskResult(this.liveData, task);
        return null;
    }
}
