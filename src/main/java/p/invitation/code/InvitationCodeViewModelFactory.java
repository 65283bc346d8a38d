/*
 * Builds InvitationCodeViewModel for a ViewModelProvider, handing each instance the
 * PhoneAuthRepository given at construction, which InvitationCodeFactoryProvider takes from
 * AppComponent. Any requested class yields an InvitationCodeViewModel cast to T, and a null
 * repository or class throws at once.
 */
package p.invitation.code;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.PhoneAuthRepository;

/**
 * Factory for ViewModels
 *
 * @see InvitationCodeViewModel
 */
public final class InvitationCodeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PhoneAuthRepository userRepository;

    public InvitationCodeViewModelFactory(PhoneAuthRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) (new InvitationCodeViewModel(this.userRepository));
    }

}
