/*
 * Glide target that receives the loaded profile picture for a FillInfoFbUserDialog and hands its
 * bitmap to that dialog's uploadAvatar, which uploads it and fills the avatar.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageTarget extends CustomTarget {
    public final FillInfoFbUserDialog fragment;

    public AvatarImageTarget(FillInfoFbUserDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a BitmapDrawable; any other drawable type fails this cast.
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        FillInfoFbUserDialog.uploadAvatar(fragment, bitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
