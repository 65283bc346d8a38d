/*
 * Hides a view once an animation ends, setting it INVISIBLE so it keeps its layout space, and
 * clears any Glide load or image held for that view.
 */
package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewKt;

import com.bumptech.glide.Glide;

public class InvisibleAnimatorListener extends AnimatorListenerAdapter {
    public final View target;

    public InvisibleAnimatorListener(View target) {
        this.target=target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewKt.setInvisible(target, true);
        Glide.with(target).clear(target);
    }
}
