/*
 * Bolts continuation that hands the finished task and the result holder to
 * CloudApi.handlePaymentTask and returns null as its own result.
 */
package app.booking.data;

import bolts.Continuation;
import bolts.Task;

import app.data.model.ResultLiveData;

public final class TaskContinuation implements Continuation {
    public TaskContinuation(ResultLiveData resultLiveData) {
        listener = resultLiveData;
    }

    public final Object then(Task task) {
        CloudApi.handlePaymentTask(listener, task);
        return null;
    }

    public final ResultLiveData listener;
}
