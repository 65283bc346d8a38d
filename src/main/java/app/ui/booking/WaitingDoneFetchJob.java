package app.ui.booking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body started by WaitingDoneListFragment.fetchWaitingDone: waits delayMillis, then
 * loads the current page (page 1 after the restart).
 */
public final class WaitingDoneFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final WaitingDoneListFragment fragment;
    private int label;

    public WaitingDoneFetchJob(long delayMillis, WaitingDoneListFragment fragment, Continuation<? super WaitingDoneFetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaitingDoneFetchJob(this.delayMillis, this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((WaitingDoneFetchJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        WaitingDoneListFragment.reloadPage(this.fragment);
        return Unit.INSTANCE;
    }
}
