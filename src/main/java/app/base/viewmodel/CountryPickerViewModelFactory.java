/*
 * Supplies CountryPickerViewModel instances built with the repository given at construction, so
 * ViewModelProvider can create a view model whose constructor takes an argument.
 */
package app.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository userRepository;

    public CountryPickerViewModelFactory( PhoneAuthRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Object viewModel = new CountryPickerViewModel(this.userRepository);
        return (T) viewModel;
    }
}
