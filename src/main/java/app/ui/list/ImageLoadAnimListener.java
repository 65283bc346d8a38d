/*
 * Reacts when Glide has loaded an image: it shows the target view and plays the scale animation on
 * it for 250 ms. ClearImageAnimListener then hides the view and clears the image when the
 * animation ends. Only the image view is stored.
 */
package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.sybetix.app.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Whenever image loaded, just play animation
 */

public class ImageLoadAnimListener implements RequestListener {
    public final ImageView imageView;

    public ImageLoadAnimListener(PostAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target imageTarget, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        final Drawable drawableResource = (Drawable) resource;
        ViewKt.setVisible(imageView, true);
        Animator animator = AnimatorInflater.loadAnimator(imageView.getContext(), R.animator.animator_scale)
                .setDuration(250);
        animator.setTarget(imageView);
        animator.addListener(new ClearImageAnimListener(this));
        animator.start();
        // Returning false lets Glide still set the resource on the target, so the image is visible
        // while it animates.
        return false;
    }
}
