/*
 * Gives ViewModelProvider a way to build PhoneLoginViewModel with the PhoneAuthRepository passed
 * in here, ignoring which class is requested. Every view model this factory creates shares that
 * same repository object.
 */
package app.login.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneAuthRepository userRepository;

    public PhoneLoginViewModelFactory(PhoneAuthRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // 引数チェック
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new PhoneLoginViewModel(userRepository);
    }
}
