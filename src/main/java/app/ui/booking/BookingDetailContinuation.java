/*
 * Stateless Bolts continuation, shared through its single instance. It hands each finished task to
 * BookingDetailFragment.consumeTaskError and returns null, so any task chained after it gets a
 * null result.
 */
package app.ui.booking;

import bolts.Continuation;
import bolts.Task;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailContinuation implements Continuation {
    public static final BookingDetailContinuation instance = new BookingDetailContinuation();

    private BookingDetailContinuation() {
    }

    @Override // com.parse.boltsinternal.Continuation
    public final Object then(Task task) {
        BookingDetailFragment.consumeTaskError(task);
        return null;
    }
}
