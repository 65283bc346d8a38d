/*
 * Holds the suspended state of ReservationFragment.openBookingMenu between resumptions. The label
 * tracks the resume point, and the saved locals keep values that must survive suspension. Resuming
 * stores the result and calls openBookingMenu again with this object.
 */
package app.customer.reservation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "jp.co.calralix.sybetix.view.customer_reservation.ReservationFragment",
   f = "ReservationFragment.kt",
   l = {305},
   m = "openBookingScreen"
)
public final class OpenBookingScreenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object savedLocal0;
   public Object savedLocal1;
   public Object savedLocal2;
   public Object savedLocal3;
   public final ReservationFragment fragment;

   public OpenBookingScreenContinuation(ReservationFragment fragment, Continuation<? super OpenBookingScreenContinuation> completion) {
      super((Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label, so openBookingMenu can tell that it is being resumed
      // rather than called fresh.
      this.label |= Integer.MIN_VALUE;
      return this.fragment.openBookingMenu(null, this);
   }
}
