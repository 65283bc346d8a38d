/*
 * Bolts continuation holding one payment sheet; then forwards the finished task to it and returns
 * null, leaving no result for any task chained after.
 */
package app.dialog;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands a finished task to {@link PaymentSheetFragment#onCardsLoaded}.
 */
public final class TaskContinuation
        implements Continuation {
    public final PaymentSheetFragment owner;

    public TaskContinuation(PaymentSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) {
        owner.onCardsLoaded(task);
        return null;
    }
}
