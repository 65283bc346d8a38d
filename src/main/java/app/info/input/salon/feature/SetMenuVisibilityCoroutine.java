/*
 * Coroutine body launched from the fragment's setMenuVisibility when it becomes menu-visible. It
 * never suspends. invokeSuspend rethrows a failed incoming result, then calls observeUiState on
 * the held fragment and completes with Unit. create builds a fresh instance for the same fragment
 * with the given completion, which is how a run is started. invoke also builds a fresh instance,
 * but calls observeUiState on that instance's fragment directly and returns Unit without passing
 * through invokeSuspend.
 */
package app.info.input.salon.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

@DebugMetadata(
        c = "jp.co.calralix.sybetix.view.fragment.info.input.salon.feature.IxtetiaSelectSalonFeatureFragment$setMenuVisibility$1",
        f = "IxtetiaSelectSalonFeatureFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetMenuVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public final IxtetiaSelectSalonFeatureFragment fragment;

        @Override
        public Object invoke(Object scope, Object continuation) {
                SetMenuVisibilityCoroutine coroutine = new SetMenuVisibilityCoroutine(fragment, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(unit);
                IxtetiaSelectSalonFeatureFragment.observeUiState(coroutine.fragment);
                return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception when the resumed result is a failure, so observeUiState
                // runs only on success.
                ResultKt.throwOnFailure(result);
                IxtetiaSelectSalonFeatureFragment.observeUiState(this.fragment);
                return Unit.INSTANCE;
        }

        public SetMenuVisibilityCoroutine(IxtetiaSelectSalonFeatureFragment fragment, Continuation<? super SetMenuVisibilityCoroutine> completion) {
                // Arity 2 matches the scope and continuation arguments taken by invoke.
                super(2, (Continuation) completion);
                this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // A new instance is created for each run, keeping the same fragment and taking the
                // supplied completion.
                return (Continuation<Unit>) (Continuation) new SetMenuVisibilityCoroutine(fragment, (Continuation) completion);
        }
}
