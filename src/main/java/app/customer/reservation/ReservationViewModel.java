/*
 * Holds the repository passed in by its factory and exposes a click listener that turns any view
 * click into a Unit event on clickEvent; the value carries no data beyond the signal itself.
 */
package app.customer.reservation;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.promotion.live.CouponServiceHolder;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ReservationViewModel extends ViewModel {
   public final CouponServiceHolder repository;
   public final SingleEventLiveData<Unit> clickEvent;
   public final View.OnClickListener clickListener;

   public ReservationViewModel(CouponServiceHolder reservationRepository) {
      super();
      this.repository = reservationRepository;
      this.clickEvent = new SingleEventLiveData<>();
      // The lambda routes through the static handleClick, which ignores the clicked view, so every
      // click emits the same value.
      this.clickListener = view -> handleClick(this, view);
      LazyKt.lazy(AppInstanceLambda.INSTANCE);
   }

   public static final void handleClick(ReservationViewModel viewModel, View view) {
      viewModel.clickEvent.setValue(Unit.INSTANCE);
   }
}
