/*
 * Creates IxtetiaViewModel instances for a ViewModelProvider, all sharing the one
 * PromotionServiceHolder given to the constructor.
 */
package app.booking.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.coupon.live.PromotionServiceHolder;

public final class ReservationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PromotionServiceHolder reservationRepository;

    public ReservationViewModelFactory(PromotionServiceHolder promotionServiceHolder) {
        Intrinsics.checkNotNullParameter(promotionServiceHolder, "reservationRepository");
        // Every model this factory creates receives this same holder object.
        this.reservationRepository = promotionServiceHolder;
    }

    // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is ignored: every request gets a IxtetiaViewModel built on this
        // factory's repository.
        return (T) new IxtetiaViewModel(reservationRepository);
    }
}
