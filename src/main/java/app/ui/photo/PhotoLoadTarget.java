package app.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;

import kotlin.jvm.internal.Intrinsics;

import k.i.a.u.k.c;
import k.i.a.u.l.d_2;

import app.ui.binding2.FragmentItemPostImageBinding;

/**
 * Receives the loaded bitmap for PhotoViewerFragment and swaps the loading spinner for the image.
 */
public final class PhotoLoadTarget extends c<Bitmap> {

    public final FragmentItemPostImageBinding binding;

    public PhotoLoadTarget(FragmentItemPostImageBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void b(Bitmap resource, d_2<? super Bitmap> transition) {
        Intrinsics.g(resource, "resource");
        // cachedBitmap keeps the view from recycling a bitmap the loader may still hold.
        binding.postImage.setImage(ImageSource.cachedBitmap(resource));
        View pbLoading = binding.pbLoading;
        Intrinsics.f(pbLoading, "pbLoading");
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void g(Drawable placeholder) {
    }
}
