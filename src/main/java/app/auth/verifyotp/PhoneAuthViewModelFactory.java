/*
 * Supplies PhoneAuthViewModel to ViewModelProvider and passes in the two repositories its
 * constructor needs, which the base NewInstanceFactory cannot provide.
 */
package app.auth.verifyotp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.PhoneAuthRepository;
import app.repository.TwilioAuthHeader;

public final class PhoneAuthViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PhoneAuthRepository userRepository;
    public final TwilioAuthHeader twilioRepository;

    public PhoneAuthViewModelFactory(PhoneAuthRepository userRepository, TwilioAuthHeader twilioRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(twilioRepository, "twilioRepository");
        this.userRepository = userRepository;
        this.twilioRepository = twilioRepository;
    }

    /**
     * Ignores modelClass and always builds a PhoneAuthViewModel; because of the unchecked cast,
     * asking for any other class fails with ClassCastException where the result is used.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new PhoneAuthViewModel(userRepository, twilioRepository);
    }
}
