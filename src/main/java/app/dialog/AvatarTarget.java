/*
 * Takes a drawable that Glide has loaded and passes its bitmap to
 * FillUserInfoDialogFragment.setAvatarBitmap, which uploads it as the user's avatar. Clearing the
 * load does nothing.
 */
package app.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarTarget extends CustomTarget<Drawable> {
    public final FillUserInfoDialogFragment fragment;

    public AvatarTarget(FillUserInfoDialogFragment fillUserInfoDialogFragment) {
        this.fragment = fillUserInfoDialogFragment;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The cast expects Glide to deliver a BitmapDrawable. Any other Drawable type throws
        // ClassCastException here.
        FillUserInfoDialogFragment.setAvatarBitmap(this.fragment, ((BitmapDrawable) resource).getBitmap());
    }
}
