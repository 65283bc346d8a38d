package app.ui.booking;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import d.a0.c.k_2;

import k.i.a.u.k.c;
import k.i.a.u.l.d_2;

import app.ui.binding2.FragmentCropImageBinding;

public final class BitmapImageTarget extends c {
    public final CropImageFragment holder;

    public BitmapImageTarget(CropImageFragment cropImageFragment) {
        this.holder = cropImageFragment;
    }

    @Override
    public void b(Object obj, d_2 transition) {
        k_2.g((Drawable) obj, "resource");
        // Assumes the loaded resource is a BitmapDrawable; any other Drawable type makes this cast
        // throw.
        Bitmap bitmap = ((BitmapDrawable) obj).getBitmap();
        // The binding is read when the image arrives, not when this target was created.
        FragmentCropImageBinding fragmentCropImageBinding = (FragmentCropImageBinding) this.holder.binding;
        k_2.e(fragmentCropImageBinding);
        fragmentCropImageBinding.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void g(Drawable drawable) {
    }
}
