/*
 * Turns three taps on the profile screen (cover photo, user image and submit) into events the
 * fragment observes. It also holds the ProfileRepository, which ProfileSubmitObserver reaches
 * through profileRepository to call the profile API.
 */
package app.profile.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {

    public ProfileRepository profileRepository;


    public ProfileViewModel(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
    }


    /**
     * Although these fields are written after the constructor, their initializers run before its
     * body. Each LiveData field exposes the same object as its event, as a read-only view.
     */
    public final SingleEventLiveData<Integer> coverPhotoEvent = new SingleEventLiveData<>();
    public final LiveData<Integer> coverPhotoLiveData = coverPhotoEvent;

    public final SingleEventLiveData<Integer> userImageEvent = new SingleEventLiveData<>();
    public final LiveData<Integer> userImageLiveData = userImageEvent;

    public final SingleEventLiveData<Integer> submitEvent = new SingleEventLiveData<>();
    public final LiveData<Integer> submitLiveData = submitEvent;

    /**
     * Each listener posts the constant 1, so observers learn only that a tap happened. setValue
     * must run on the main thread, which is where click callbacks run.
     */
    public final View.OnClickListener coverPhotoClickListener = v -> coverPhotoEvent.setValue(1);
    public final View.OnClickListener userImageClickListener = v -> userImageEvent.setValue(1);
    public final View.OnClickListener submitClickListener = v -> submitEvent.setValue(1);
}
