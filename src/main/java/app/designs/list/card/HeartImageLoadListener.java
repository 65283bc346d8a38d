/*
 * Glide request listener for the heart overlay. When the heart drawable is ready it makes the view
 * visible and runs the scale animator on it for 250 ms; the animator's end listener later hides
 * the view again. A failed load leaves the view as it is.
 */
package app.designs.list.card;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.sybetix.app.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeartImageLoadListener implements RequestListener {
  public HeartImageLoadListener( AppCompatImageView imageView) {
    this.imageView = imageView;
  }
  
  public final AppCompatImageView imageView;

  // Shows the heart and plays the scale animation once the drawable is ready
  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable) resource;
    View heart = this.imageView;
    Intrinsics.checkNotNullExpressionValue(heart, "ivHeart");
    heart.setVisibility(View.VISIBLE);
    // A fresh animator is inflated for each load, so every tap gets its own instance and its own
    // end listener.
    Animator animator = AnimatorInflater.loadAnimator(this.imageView.getContext(),
        R.animator.animator_scale).setDuration(250L);
    AppCompatImageView animatedView = this.imageView;
    animator.setTarget(animatedView);
    animator.addListener(new HeartAnimatorListener(animatedView));
    animator.start();
    // Returning false lets Glide still hand the drawable to the target; returning true would mark
    // it handled, and the heart would appear without its image.
    return false;
  }

  @Override public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    // False leaves failure handling to Glide and the target; since nothing here sets VISIBLE, the
    // heart stays hidden.
    return false;
  }
}
