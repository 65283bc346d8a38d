/*
 * Creates SalonInvitationViewModel instances for a ViewModelProvider, giving each one the
 * ResultPublisher held since construction; whatever class is requested, a SalonInvitationViewModel
 * is built and cast to T.
 */
package app.model.salon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ResultPublisher;

public final class SalonInvitationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ResultPublisher salonRepository;

    public SalonInvitationViewModelFactory(ResultPublisher salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository, "salonRepository");
        this.salonRepository = salonRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SalonInvitationViewModel(this.salonRepository);
    }

}
