/*
 * Observes a Resource stream for a recommended promotion and bridges it to a suspended coroutine.
 * The fragment's root view is shown while loading and hidden once the load settles. A successful
 * load resumes the waiting continuation with the data. A failure shows an error through the
 * fragment and leaves the continuation unresumed.
 */
package app.customer.reservation;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import jp.co.calralix.sybetix.model.gson.RecommendPromotion;

import app.data.model.Resource;
import app.ui.binding2.FragmentReservationBinding;
import app.util2.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionObserver<T> implements Observer {
   public final ReservationFragment fragment;
   public final Continuation<RecommendPromotion> continuation;

   public PromotionObserver(ReservationFragment fragment, Continuation<? super RecommendPromotion> continuation) {
      this.fragment = fragment;
      this.continuation = (Continuation<RecommendPromotion>)continuation;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource)value;
      ViewBinding binding;
      // ordinal 0: loading, 1: failed, 2: loaded
      switch (resource.status.ordinal()) {
         case 0:
            binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            ViewUtils.setVisible(((FragmentReservationBinding)binding).getRoot(), true);
            break;
         // On failure the continuation is not resumed, so the suspended caller keeps waiting for a
         // later loaded value.
         case 1:
            binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            ViewUtils.setVisible(((FragmentReservationBinding)binding).getRoot(), false);
            ReservationFragment.showError(this.fragment, resource.exception);
            break;
         case 2:
            binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            ViewUtils.setVisible(((FragmentReservationBinding)binding).getRoot(), false);
            // The raw data is passed as the result value, so null data resumes the caller with
            // null.
            this.continuation.resumeWith(resource.data);
      }

   }
}
