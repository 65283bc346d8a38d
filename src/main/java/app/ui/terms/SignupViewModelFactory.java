/*
 * A ViewModelProvider factory that builds SignupViewModel instances around the phone auth
 * repository it was given.
 */
package app.ui.terms;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SignupViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PhoneAuthRepository repository;

    public SignupViewModelFactory(PhoneAuthRepository phoneAuthRepository) {
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.repository = phoneAuthRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is ignored and a SignupViewModel is always returned, so asking for
        // any other type fails at the caller's cast.
        return (T) new SignupViewModel(this.repository);
    }
}
