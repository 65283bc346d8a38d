/*
 * Coroutine body that opens the soft keyboard on the phone input field once the binding is ready.
 * create copies the fragment and binding into a fresh instance for a new continuation, invoke
 * builds that instance and runs it at once, and invokeSuspend does the work in one step with no
 * suspension point, so it finishes on its first resume.
 */
package app.forceupdate.phone;

import app.ui.binding2.ForceUpdatePhoneBinding;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.force_update_phone_number.ForceUpdatePhoneFragment$onBindingReady$1$1", f = "ForceUpdatePhoneFragment.kt", l = {}, m = "invokeSuspend")
public final class OnBindingReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ForceUpdatePhoneFragment fragment;
    public final ForceUpdatePhoneBinding binding;

    public OnBindingReadyCoroutine(ForceUpdatePhoneFragment forceUpdatePhoneFragment, ForceUpdatePhoneBinding forceUpdatePhoneBinding, Continuation<? super OnBindingReadyCoroutine> continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = forceUpdatePhoneFragment;
        this.binding = forceUpdatePhoneBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnBindingReadyCoroutine(this.fragment, this.binding, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((OnBindingReadyCoroutine)(Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the keyboard is not shown after
        // an error.
        ResultKt.throwOnFailure(obj);
        this.fragment.showKeyboard(this.binding.phoneInput);
        return Unit.INSTANCE;
    }
}
