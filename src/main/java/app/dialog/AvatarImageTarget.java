package app.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import k.i.a.u.k.c;
import k.i.a.u.l.d_2;

/**
 * Receives the loaded profile picture and hands its bitmap to FillInfoFbUserDialog.uploadAvatar.
 */
public class AvatarImageTarget extends c {
    public final FillInfoFbUserDialog fragment;

    public AvatarImageTarget(FillInfoFbUserDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Object resource, d_2 d_2) {
        // Any resource that is not a BitmapDrawable throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        FillInfoFbUserDialog.uploadAvatar(fragment, bitmap);
    }

    @Override
    public void g(@Nullable Drawable placeholder) {
    }
}
