/*
 * Glide target that puts a loaded image into the crop view of a CropImageFragment's binding. The
 * resource must be a BitmapDrawable, because its bitmap is read directly. Clearing the load does
 * nothing, so the view keeps the last bitmap it was given.
 */
package app.ui.booking;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.binding2.FragmentCropImageBinding;

public final class BitmapImageTarget extends CustomTarget {
    public final CropImageFragment holder;

    public BitmapImageTarget(CropImageFragment cropImageFragment) {
        this.holder = cropImageFragment;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Intrinsics.checkNotNullParameter((Drawable) resource, "resource");
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        FragmentCropImageBinding fragmentCropImageBinding = (FragmentCropImageBinding) this.holder.binding;
        // Throws if the holder's binding is null when the image arrives, so the bitmap is never
        // set on a missing view.
        Intrinsics.checkNotNull(fragmentCropImageBinding);
        fragmentCropImageBinding.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
