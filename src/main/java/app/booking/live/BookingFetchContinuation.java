/*
 * Adapts a Bolts task continuation so that, when the task finishes, its outcome is posted to the
 * held MutableLiveData through CustomerBookingInfoRepository.postTaskResult.
 */
package app.booking.live;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

public final class BookingFetchContinuation implements Continuation {
    public final MutableLiveData liveData;

    public BookingFetchContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        CustomerBookingInfoRepository.postTaskResult(this.liveData, task);
        return null;
    }
}
