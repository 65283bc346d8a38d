package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;

/**
 * Resumes the wrapped continuation with the change flag on each invoke. The argument must be a
 * non-null Boolean.
 */
public final class ContentChangeContinuation extends Lambda implements Function1 {

    public final Continuation continuation;

    public ContentChangeContinuation(Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        this.continuation.resumeWith(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
