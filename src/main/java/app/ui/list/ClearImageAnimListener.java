/*
 * When the owner's animation ends, hides its image view while keeping the layout space and clears
 * Glide's request on that view, leaving it empty for the next load.
 */
package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.view.ViewKt;

import com.bumptech.glide.Glide;

public class ClearImageAnimListener extends AnimatorListenerAdapter {
    public final ImageLoadAnimListener owner;

    public ClearImageAnimListener(ImageLoadAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewKt.setInvisible(owner.imageView, true);
        Glide.with(owner.imageView).clear(owner.imageView);
    }
}
