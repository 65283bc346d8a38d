/*
 * Coroutine body launched from the fragment's setMenuVisibility. When it runs, it calls
 * IxtetiaSelectLineFragment.observeStations once on the held fragment and completes without
 * suspending. invoke follows the suspend-lambda protocol: create builds a fresh instance bound to
 * the given continuation, and invokeSuspend on that instance does the work.
 */
package app.ixtetia.selectline;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.fragment.info.input.salon.line.IxtetiaSelectLineFragment$setMenuVisibility$1", f = "IxtetiaSelectLineFragment.kt", l = {}, m = "invokeSuspend")
public final class StationLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxtetiaSelectLineFragment fragment;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any fragment code runs.
        ResultKt.throwOnFailure($result);
        IxtetiaSelectLineFragment.observeStations(fragment);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StationLoadJob job = new StationLoadJob(fragment, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is not used. Building a new instance on each call keeps each launch's
        // state apart from this one.
        return ((StationLoadJob)(Continuation) this.create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StationLoadJob(IxtetiaSelectLineFragment fragment, Continuation<? super StationLoadJob> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }
}
