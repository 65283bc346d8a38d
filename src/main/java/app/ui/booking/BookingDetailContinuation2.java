/*
 * A stateless shared Continuation that passes each finished task to
 * BookingDetailFragment.consumeTaskError and returns null as its own result.
 */
package app.ui.booking;

import bolts.Continuation;
import bolts.Task;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

public final class BookingDetailContinuation2
        implements Continuation {
    public static final BookingDetailContinuation2 INSTANCE = new BookingDetailContinuation2();

    private BookingDetailContinuation2() {}

    @Override
    public final Object then(Task task) {
        BookingDetailFragment.consumeTaskError(task);
        return null;
    }
}
