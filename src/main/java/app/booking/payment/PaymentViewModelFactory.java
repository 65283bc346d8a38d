/*
 * Supplies a new BookingDetailViewModel to ViewModelProvider whatever class is requested, so it
 * must only be used to obtain that view model.
 */
package app.booking.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new BookingDetailViewModel();
    }

}
