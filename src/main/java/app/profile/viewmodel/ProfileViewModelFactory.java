/*
 * Supplies ProfileViewModel instances to ViewModelProvider, giving each one the repository this
 * factory was built with.
 */
package app.profile.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ProfileRepository profileRepository;

    public ProfileViewModelFactory(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;

    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is checked only for null. Whatever class is requested, a new ProfileViewModel
        // is returned through an unchecked cast to T.
        return (T) new ProfileViewModel(profileRepository);
    }
}
