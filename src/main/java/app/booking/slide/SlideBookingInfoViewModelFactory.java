/*
 * Builds SlideBookingInfoViewModel instances, handing each one the repository given to this
 * factory.
 */
package app.booking.slide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.booking.live.CustomerBookingInfoRepository;

public final class SlideBookingInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final CustomerBookingInfoRepository repository;

    public SlideBookingInfoViewModelFactory(CustomerBookingInfoRepository customerBookingInfoRepository) {
        Intrinsics.checkNotNullParameter(customerBookingInfoRepository, "repository");
        this.repository = customerBookingInfoRepository;
    }

    // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is not checked; every call returns a new SlideBookingInfoViewModel
        // cast to T, so a request for any other class gets a model of this type.
        return (T) new SlideBookingInfoViewModel(repository);
    }
}
