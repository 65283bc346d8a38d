/*
 * Hides the heart overlay when its scale animation ends. It then clears the Glide request on the
 * view, so the next heart load starts from an empty view.
 */
package app.designs.list.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class HeartAnimatorListener extends AnimatorListenerAdapter {
  public HeartAnimatorListener( AppCompatImageView heartView) {
    this.heartView = heartView;
  }

  public final AppCompatImageView heartView;

  @Override
  public void onAnimationEnd( Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    View heart = this.heartView;
    Intrinsics.checkNotNullExpressionValue(heart, "ivHeart");
    // GONE rather than INVISIBLE, so the hidden heart takes no layout space until the next load
    // makes it VISIBLE.
    heart.setVisibility(View.GONE);
    Glide.with(this.heartView).clear(this.heartView);
  }
}
