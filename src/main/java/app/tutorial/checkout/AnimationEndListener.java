/*
 * Dismisses the ConfettiDialog's alert when the confetti animation ends; start, repeat and cancel
 * only null-check their argument.
 */
package app.tutorial.checkout;

import android.animation.Animator;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    /**
     * Its dialog field is read when the animation ends, not at construction, so a dialog stored
     * later by setupDialog is still seen.
     */
    public final ConfettiDialog owner;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public AnimationEndListener(ConfettiDialog owner) {
        this.owner = owner;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AppCompatDialog alertDialog = this.owner.dialog;
        // Null when setupDialog has not stored the dialog yet; the animation then ends without a
        // dismiss.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
