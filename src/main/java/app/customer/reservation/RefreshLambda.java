/*
 * Receives a request key and a result bundle, ignores both, and refreshes the fragment's paging
 * adapter, so any delivered result reloads the list from its source.
 */
package app.customer.reservation;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefreshLambda extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
   public final ReservationFragment fragment;

   public RefreshLambda(ReservationFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(String requestKey, Bundle result) {
      this.fragment.getAdapter().refresh();
      return Unit.INSTANCE;
   }
}
