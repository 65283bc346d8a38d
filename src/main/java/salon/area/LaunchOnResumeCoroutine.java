/*
 * Coroutine body that setMenuVisibility hands to launchWhenResumed. When it runs, it calls
 * observeRegionState once for the stored fragment and finishes without suspending. create builds a
 * fresh copy bound to the given continuation. invoke chains create and invokeSuspend, which is how
 * the coroutine machinery starts it.
 */
package salon.area;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

@DebugMetadata(c =
        "jp.co.calralix.sybetix.view.fragment.info.input.salon.area.IxtetiaSelectAreaFragment$setMenuVisibility$1", f =
        "IxtetiaSelectAreaFragment.kt", l =
        {}, m = "invokeSuspend")
public final class LaunchOnResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxtetiaSelectAreaFragment fragment;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resumed result carries one, before any work is done.
        ResultKt.throwOnFailure($result);
        IxtetiaSelectAreaFragment.observeRegionState(this.fragment);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation completion) {
        return (Continuation) new LaunchOnResumeCoroutine(this.fragment, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchOnResumeCoroutine)(Continuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LaunchOnResumeCoroutine(IxtetiaSelectAreaFragment fragment,
                                   Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, continuation);
        this.fragment = fragment;
    }
}
