/*
 * Lets ViewModelProvider build CustomerReservationViewModel from the four dependencies given to
 * the factory. Each create call returns a new view model that shares the same dependency
 * instances, whatever class is requested. Because of the unchecked cast, asking for another class
 * fails only where the caller uses the result as that class.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.HomeRepository;
import app.repository.PhoneAuthRepository;
import app.repository.PostRepository;
import app.util2.RemoteConfigManager;

public final class CustomerReservationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final HomeRepository ixtetiaRepository;
    public final PhoneAuthRepository userRepository;
    public final RemoteConfigManager remoteConfig;
    public final PostRepository postRepository;

    public CustomerReservationViewModelFactory(HomeRepository homeRepository, PhoneAuthRepository phoneAuthRepository, RemoteConfigManager remoteConfigManager, PostRepository postRepository) {
        // Null dependencies fail here, when the factory is built, rather than later inside create.
        Intrinsics.checkNotNullParameter(homeRepository, "ixtetiaRepository");
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfig");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.ixtetiaRepository = homeRepository;
        this.userRepository = phoneAuthRepository;
        this.remoteConfig = remoteConfigManager;
        this.postRepository = postRepository;
    }

    @Override public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new CustomerReservationViewModel(this.ixtetiaRepository, this.userRepository, this.remoteConfig, this.postRepository);
    }
}
