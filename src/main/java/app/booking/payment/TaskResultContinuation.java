/*
 * Turns the result of a Bolts card-list task into a resume of a Kotlin coroutine, so fetchCards
 * can suspend until the load ends. A successful task resumes with its list, and a failed one
 * resumes with its exception.
 */
package app.booking.payment;

import bolts.Continuation;
import bolts.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.booking.data.CreditCard2;
import kotlin.ResultKt;

public final class TaskResultContinuation<TTaskResult, TContinuationResult> implements Continuation<ArrayList<CreditCard2>, Void> {

    /**
     * Resumed exactly once per task, from the thread that runs then.
     */
    public final kotlin.coroutines.Continuation<? super ArrayList<CreditCard2>> continuation;
    public TaskResultContinuation(kotlin.coroutines.Continuation<? super ArrayList<CreditCard2>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Void then(Task<ArrayList<CreditCard2>> task) {
        if (task.getError() == null) {
            kotlin.coroutines.Continuation<? super ArrayList<CreditCard2>> continuation = this.continuation;
            ArrayList result = task.getResult();
            // A successful task with no result resumes with an empty list, so callers never get
            // null.
            if (result == null) {
                result = new ArrayList();
            }
            continuation.resumeWith(result);
        } else {
            kotlin.coroutines.Continuation<? super ArrayList<CreditCard2>> continuation = this.continuation;
            Exception error = task.getError();
            Intrinsics.checkNotNullExpressionValue(error, "task.error");
            // The task's exception is wrapped as a failure, so the waiting caller sees it thrown
            // from its suspend call.
            continuation.resumeWith(ResultKt.createFailure(error));
        }
        return null;
    }
}
