package app.booking.data;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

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
