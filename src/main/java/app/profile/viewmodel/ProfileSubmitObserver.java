/*
 * Handles a submit event for the basic-profile step. Once the fragment's input validation passes,
 * it collects the object IDs of the chosen avatar and salon photos plus three text fields. It
 * sends them to the profile API and watches the outcome through ProfileStateObserver. Each submit
 * creates its own LiveData and observer.
 */
package app.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.parse.ParseObject;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.LiveDataProfileCallback;
import app.ui.binding2.FragmentStep2UpdateUserInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSubmitObserver<T> implements Observer<T> {
    public final UpdateUserInfoFragment fragment;

    public ProfileSubmitObserver(UpdateUserInfoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();

        // When validation fails, the handler ends with nothing sent.
        if (fragment.validateInputs(true)) {
            ParseObject coverImage = fragment.getAvatarPhoto();
            // Both photos must already be chosen; a missing one throws NullPointerException here
            // before any request is built.
            Intrinsics.checkNotNull(coverImage);
            final String mediaId1 = coverImage.getObjectId();
            coverImage = fragment.getSalonPhoto();
            Intrinsics.checkNotNull(coverImage);
            String mediaId2 = coverImage.getObjectId();
            Intrinsics.checkNotNull(fragment.binding);
            String nickname = ((FragmentStep2UpdateUserInfoBinding) fragment.binding).thirdEdit.getEditableText().toString();
            Intrinsics.checkNotNull(fragment.binding);
            // Field mapping: firstEdit supplies lastName, secondEdit supplies firstName and
            // thirdEdit supplies nickname. The text is sent untrimmed.
            String lastName = ((FragmentStep2UpdateUserInfoBinding) fragment.binding).firstEdit.getEditableText().toString();
            Intrinsics.checkNotNull(fragment.binding);
            String firstName = ((FragmentStep2UpdateUserInfoBinding) fragment.binding).secondEdit.getEditableText().toString();
            ProfileViewModel vm = fragment.getViewModel();
            // Starting the LiveData at LOADING means the observer attached below sees the pending
            // state at once and shows loading before the API answers.
            MutableLiveData data = new MutableLiveData<>(new Resource(ResultStatus.LOADING, null, null, 0));
            // Arguments go in the order avatar ID, salon photo ID, last name, nickname, first
            // name. The callback is handed data so the call's outcome can reach the observer.
            vm.profileRepository.profileApi.updateBasicProfile(mediaId1, mediaId2, lastName, nickname, firstName)
                    .runCallback(new LiveDataProfileCallback(data));
            // Observing with the view lifecycle owner stops updates once the fragment's view is
            // destroyed.
            data.observe(fragment.getViewLifecycleOwner(), new ProfileStateObserver<>(fragment));
        }
    }
}
