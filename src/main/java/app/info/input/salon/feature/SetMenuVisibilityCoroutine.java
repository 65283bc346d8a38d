package app.info.input.salon.feature;

import d.Unit;
import d.a0.b.Function2;
import d.y.Continuation;
import d.y.j.CoroutineSingletons;
import d.y.k.a.DebugMetadata;
import d.y.k.a.SuspendLambda;

import app.util2.ViewUtils;

@DebugMetadata(
        c = "jp.co.calralix.sybetix.view.fragment.info.input.salon.feature.IxtetiaSelectSalonFeatureFragment$setMenuVisibility$1",
        f = "IxtetiaSelectSalonFeatureFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetMenuVisibilityCoroutine extends SuspendLambda implements Function2 {

        public final IxtetiaSelectSalonFeatureFragment fragment;

        @Override
        public Object invoke(Object p1, Object p2) {
                // Builds a fresh instance for the given continuation and runs the same body
                // directly, so each launch observes once.
                SetMenuVisibilityCoroutine coroutine = new SetMenuVisibilityCoroutine(fragment, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewUtils.checkResult(unit);
                IxtetiaSelectSalonFeatureFragment.observeUiState(coroutine.fragment);
                return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewUtils.checkResult(result);
                IxtetiaSelectSalonFeatureFragment.observeUiState(this.fragment);
                return Unit.INSTANCE;
        }

        public SetMenuVisibilityCoroutine(IxtetiaSelectSalonFeatureFragment fragment, Continuation<? super SetMenuVisibilityCoroutine> completion) {
                super(2, (Continuation) completion);
                this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Copies only the fragment, so no other state carries over between instances.
                return (Continuation<Unit>) (Continuation) new SetMenuVisibilityCoroutine(fragment, (Continuation) completion);
        }
}
