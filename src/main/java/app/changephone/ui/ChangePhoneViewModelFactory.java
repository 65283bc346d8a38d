/*
 * Lets ViewModelProvider build ChangePhoneViewModel with a shared phone auth repository.
 */
package app.changephone.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

public final class ChangePhoneViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository userRepository;

    public ChangePhoneViewModelFactory(PhoneAuthRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is ignored; asking for any other class fails with a
        // ClassCastException where the result is used.
        return (T) new ChangePhoneViewModel(userRepository);
    }
}
