/*
 * Coroutine body launched from the fragment's lifecycle scope that, once run, starts observing the
 * station-list fetch through observeUpdates.
 */
package app.view.fragment.salon.station;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   f = "IxtetiaSelectStationFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "jp.co.calralix.sybetix.view.fragment.info.input.salon.station.IxtetiaSelectStationFragment$setMenuVisibility$1"
)
public final class ResumeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final IxtetiaSelectStationFragment fragment;

   /**
    * @see Function2
    */
   @Override
   public Object invoke(Object scope, Object continuation) {
      // Builds a fresh coroutine instance for this call via create and runs it at once with Unit
      // as the resume value.
      return ((ResumeLoadCoroutine)(Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
      // so it finishes within this single call.
      ResultKt.throwOnFailure($result);
      IxtetiaSelectStationFragment.observeUpdates(this.fragment);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new ResumeLoadCoroutine(this.fragment, (Continuation) continuation);
   }

   public ResumeLoadCoroutine(IxtetiaSelectStationFragment fragment, Continuation<? super ResumeLoadCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }
}
