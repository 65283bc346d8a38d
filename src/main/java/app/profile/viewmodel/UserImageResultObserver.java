/*
 * Reacts to a user-image event by opening PhotoPickerActivity in user-image mode from the held
 * fragment. The event's value plays no part in what happens.
 */
package app.profile.viewmodel;

import android.content.Intent;

import androidx.lifecycle.Observer;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;

public final class UserImageResultObserver<T> implements Observer<T> {
    public final UpdateUserInfoFragment fragment;

    public UserImageResultObserver(UpdateUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        ((Number) it).intValue();

        Intent intent = new Intent(fragment.getActivity(), PhotoPickerActivity.class);
        intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
        // Request code 100 marks the result as the user image; the cover-photo picker uses 200.
        fragment.startActivityForResult(intent, 100);
    }
}
