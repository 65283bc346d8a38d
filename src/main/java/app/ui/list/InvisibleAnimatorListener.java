package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.view.ViewKt;

import com.bumptech.glide.Glide;

public class InvisibleAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedView target;

    public InvisibleAnimatorListener(AnimatedView target) {
        this.target=target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden with INVISIBLE, so the view keeps its layout space.
        ViewKt.setInvisible(target.view, true);
        Glide.with(target.view).clear(target.view);
    }
}
