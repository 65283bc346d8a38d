/*
 * Restores a view to the given scale values when a ViewPropertyAnimator's animation ends or is
 * cancelled. Both callbacks do the same work. Each then clears the animator's listener, so later
 * animations on that same animator do not repeat the reset. The view and animator are fixed at
 * construction.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleResetAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public final float scaleX;
    public final float scaleY;
    public final ViewPropertyAnimator animator;

    public ScaleResetAnimatorListener(View view, float scaleX, float scaleY, ViewPropertyAnimator animator) {
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        animator.setListener(null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        animator.setListener(null);
    }
}
