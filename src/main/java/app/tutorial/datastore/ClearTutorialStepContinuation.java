/*
 * A coroutine body that receives the current tutorial proto and returns an emptied copy of it,
 * shaped as a datastore-style update transform. create captures the proto into a fresh instance,
 * invoke runs that instance at once, and invokeSuspend builds the result with no suspension point.
 */
package app.tutorial.datastore;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.ResultKt;

import jp.co.calralix.sybetix.IxtetiaTutorialProto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "jp.co.calralix.sybetix.view.proto.datastore.IxtetiaTutorialStepDataStoreManager$clear$2",
   f = "IxtetiaTutorialStepDataStoreManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ClearTutorialStepContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object proto;

   public ClearTutorialStepContinuation(Continuation<? super ClearTutorialStepContinuation> completion) {
      super(2, (Continuation)completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each call gets a new instance, which keeps each transform's captured proto separate from
      // this one.
      ClearTutorialStepContinuation continuation = new ClearTutorialStepContinuation((Continuation)completion);
      continuation.proto = value;
      return (Continuation<Unit>)(Continuation)continuation;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      return ((ClearTutorialStepContinuation)(Continuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result from the caller is rethrown here, before the proto is touched.
      ResultKt.throwOnFailure(result);
      IxtetiaTutorialProto current = (IxtetiaTutorialProto)this.proto;
      GeneratedMessageLite.Builder builder = (IxtetiaTutorialProto.Builder)current.toBuilder();
      // clear the builder by giving it a fresh mutable instance
      builder.clear();
      // Building the cleared builder yields a proto with every field at its default. toBuilder
      // works on a copy, so the current message is not modified.
      GeneratedMessageLite cleared = builder.build();
      return cleared;
   }
}
