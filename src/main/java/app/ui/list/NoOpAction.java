package app.ui.list;

import d.Unit;
import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Does nothing; serves as the completion action for submitPaddedList.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }
}
