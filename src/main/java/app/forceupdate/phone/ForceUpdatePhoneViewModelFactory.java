/*
 * Supplies ForceUpdatePhoneViewModel instances, each built around the one PhoneAuthRepository
 * given to the factory.
 */
package app.forceupdate.phone;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdatePhoneViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository userRepository;

    public ForceUpdatePhoneViewModelFactory(PhoneAuthRepository phoneAuthRepository) {
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.userRepository = phoneAuthRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is ignored and the result is cast unchecked, so this factory is only
        // usable for obtaining ForceUpdatePhoneViewModel.
        return (T) new ForceUpdatePhoneViewModel(this.userRepository);
    }
}
