/*
 * A Bolts continuation that passes the held ResultLiveData and the finished task to
 * UploadAvatarAction.onAvatarUpdated, then returns null as its own result.
 */
package app.repository;

import bolts.Continuation;
import bolts.Task;

import app.data.model.ResultLiveData;

public final class TaskContinuation implements Continuation {
    public final ResultLiveData liveResource;

    public TaskContinuation(ResultLiveData resultLiveData) {
        this.liveResource = resultLiveData;
    }

    @Override // com.parse.boltsinternal.Continuation
    public final Object then(Task task) {
        UploadAvatarAction.onAvatarUpdated(this.liveResource, task);
        return null;
    }
}
