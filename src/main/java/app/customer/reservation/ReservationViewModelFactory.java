/*
 * Builds a ReservationViewModel with the repository given to the factory. create ignores the
 * requested class and returns a ReservationViewModel cast to T, so it should only be asked for
 * that class.
 */
package app.customer.reservation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.promotion.live.CouponServiceHolder;

public final class ReservationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   public final CouponServiceHolder repository;

   public ReservationViewModelFactory(CouponServiceHolder reservationRepository) {
      super();
      this.repository = reservationRepository;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T)new ReservationViewModel(this.repository);
   }
}
