/*
 * Reacts to a cover-photo event by opening PhotoPickerActivity in cover-photo mode from the held
 * fragment. The event's value plays no part in what happens.
 */
package app.profile.viewmodel;

import android.content.Intent;

import androidx.lifecycle.Observer;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;

public final class CoverPhotoResultObserver<T> implements Observer<T> {
    public final UpdateUserInfoFragment fragment;

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();

        Intent intent = new Intent(fragment.getActivity(), PhotoPickerActivity.class);
        intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO);
        // Request code 200 lets the fragment's result handling tell a cover photo apart from the
        // user-image picker, which uses 100.
        fragment.startActivityForResult(intent, 200);
    }

    public CoverPhotoResultObserver(UpdateUserInfoFragment fragment) {
        this.fragment = fragment;
    }

}
