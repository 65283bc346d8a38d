/*
 * Coroutine body that waits for recyclerFour on the customer page to reach its next pre-draw, then
 * scrolls it back to position 0 through ScrollRunnable. invoke builds a fresh instance for the
 * given continuation and runs invokeSuspend directly; create builds one the same way for the
 * coroutine machinery. The body has no suspension points, so it finishes in one pass and returns
 * Unit.
 */
package app.customer.page;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.CustomerPageBinding;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.customer.page.CustomerPageNewFragment$getRecentlyViewedNailists$1$1$1$1", f = "CustomerPageNewFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentNailistsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CustomerPageNewFragment fragment;

    public RecentNailistsCoroutine(CustomerPageNewFragment customerPageNewFragment, Continuation<? super RecentNailistsCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = customerPageNewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecentNailistsCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is not used; only the continuation is passed on to the new instance.
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new RecentNailistsCoroutine(this.fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        RecyclerView recyclerView = ((CustomerPageBinding) this.fragment.binding).recyclerFour;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvRecentNailists");
        // The scroll is deferred to pre-draw, so it acts on the list as laid out for the next
        // frame.
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(recyclerView, new ScrollRunnable(recyclerView, this.fragment)), "View.doOnPreDraw(\n    cr…dd(this) { action(this) }");
        return Unit.INSTANCE;
    }
}
