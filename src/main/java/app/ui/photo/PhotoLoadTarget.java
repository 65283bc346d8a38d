/*
 * Glide target that hands a loaded bitmap to the post image view and then hides the loading
 * indicator.
 */
package app.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.binding2.PostImageBinding;

public final class PhotoLoadTarget extends CustomTarget<Bitmap> {

    public final PostImageBinding binding;

    public PhotoLoadTarget(PostImageBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // cachedBitmap tells SubsamplingScaleImageView not to recycle the bitmap, which leaves its
        // lifetime with Glide, the one that supplied it.
        binding.postImage.setImage(ImageSource.cachedBitmap(resource));
        View pbLoading = binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
