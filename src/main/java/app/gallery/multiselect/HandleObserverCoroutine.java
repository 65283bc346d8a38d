/*
 * Suspend-lambda bodies that keep a selection counter up to date. The outer coroutine combines the
 * processor's start-offset and total-count LiveData as flows and collects them until it is
 * cancelled. Each combined pair is handed to a fresh RemainImageCoroutine, which formats the text
 * "current/max", stores the resulting string in the processor's title LiveData and shows the bare
 * count in the fragment's cancel text. Neither body ever suspends on its own, so each runs
 * straight through on every call.
 */
package app.gallery.multiselect;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import app.ui.binding2.GalleryMultiSelectFragmentBinding;
import jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor;

/**
 * Coroutine body of the fragment's observer for the selected and maximum image counts.
 */
@DebugMetadata(
   c = "jp.co.calralix.sybetix.view.fragment.gallery.multiselect.review.GalleryMultiSelectFragment$handleObserver$2$3",
   f = "GalleryMultiSelectFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HandleObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryMultiSelectProcessor processor;
   public final GalleryMultiSelectFragment fragment;

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Each invocation builds a new instance around the given continuation, so several
      // collections never share state.
      return new HandleObserverCoroutine(this.processor, this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The return value is discarded; the call has no effect on the result.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // The resume result goes to ResultKt.throwOnFailure before any other work.
      ResultKt.throwOnFailure(result);
      // Collects the pair of counts until this coroutine is cancelled; each pair runs RemainImageCoroutine.
      return FlowKt.collect(FlowKt.combine(FlowLiveDataConversions.asFlow(this.processor.getStartOffsetLive()),
            FlowLiveDataConversions.asFlow(this.processor.getTotalCountLive()),
            new RemainImageCoroutine(this.fragment, this.processor, null)), this);
   }

   public HandleObserverCoroutine(GalleryMultiSelectProcessor processor, GalleryMultiSelectFragment fragment, Continuation<? super HandleObserverCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.processor = processor;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Used by the coroutine machinery to start a new run; it copies the processor and fragment
      // and ignores the value.
      return (Continuation<Unit>) (Continuation) new HandleObserverCoroutine(this.processor, this.fragment, (Continuation) completion);
   }

   /**
    * Shows the selected/maximum image count and passes the text to the processor.
    */
   @DebugMetadata(
      c = "jp.co.calralix.sybetix.view.fragment.gallery.multiselect.review.GalleryMultiSelectFragment$handleObserver$2$3$1",
      f = "GalleryMultiSelectFragment.kt",
      l = {},
      m = "invokeSuspend"
   )
   public static final class RemainImageCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      // Set by invoke before invokeSuspend runs; 0 until then.
      public int currentCount;
      public int maxImage;
      public final GalleryMultiSelectFragment fragment;
      public final GalleryMultiSelectProcessor processor;

      @Override
      public Object invoke(Object current, Object max, Object continuation) {
         // Both values must be non-null Numbers; a null throws NullPointerException and any other
         // type throws ClassCastException.
         int currentValue = ((Number) current).intValue();
         int maxValue = ((Number) max).intValue();
         // A new instance is made for each pair, so the count fields of one emission never leak
         // into the next.
         RemainImageCoroutine coroutine = new RemainImageCoroutine(this.fragment, this.processor, (Continuation) continuation);
         coroutine.currentCount = currentValue;
         coroutine.maxImage = maxValue;
         return coroutine.invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         ResultKt.throwOnFailure(result);
         int currentCount = this.currentCount, maxImage = this.maxImage;
         // For current 3 and max 10, the argument "3/10" is passed to the string resource as its
         // format argument.
         String text = this.fragment.getString(jp.sybetix.app.android.R.string.txt_selected, currentCount + "/" + maxImage);
         // The formatted string goes to the processor so other observers of the title can show it.
         this.processor.getTitleText().setValue(text);
         // The binding is read on every emission, so it must not be null while the collection is
         // running.
         ViewBinding binding = this.fragment.binding;
         ((GalleryMultiSelectFragmentBinding) binding).cancelText.setText(currentCount + "/" + maxImage);

         return Unit.INSTANCE;
      }

      public RemainImageCoroutine(GalleryMultiSelectFragment fragment, GalleryMultiSelectProcessor processor, Continuation<? super RemainImageCoroutine> continuation) {
         super(3, (Continuation) continuation);
         this.fragment = fragment;
         this.processor = processor;
      }
   }
}
