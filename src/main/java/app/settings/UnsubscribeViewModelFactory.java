/*
 * Builds a SettingsViewModel that uses the repository given to the constructor. create ignores the
 * class it is asked for and casts a new SettingsViewModel to T, so a request for any other
 * ViewModel class still receives a SettingsViewModel.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.PhoneAuthRepository;

public final class UnsubscribeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository repository;

    public UnsubscribeViewModelFactory(PhoneAuthRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.repository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SettingsViewModel(this.repository);
    }
}
