package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.sybetix.app.android.R;

import k.i.a.q.a;
import k.i.a.q.w.r_2;
import k.i.a.u.f_2;
import k.i.a.u.k.j_2;

/**
 * Whenever image loaded, just play animation
 */

public class ImageLoadAnimListener implements f_2 {
    public final ImageView imageView;

    public ImageLoadAnimListener(PostAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean a(@Nullable r_2 exception, Object model, j_2 imageTarget, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, j_2 imageTarget, a dataSource, boolean isFirstResource) {
        // The loaded resource must be a Drawable, or this cast throws ClassCastException.
        final Drawable drawableResource = (Drawable) resource;
        // The view is made visible before the animation starts so the scaling is seen;
        // ClearImageAnimListener hides it again at the end.
        ViewKt.setVisible(imageView, true);
        Animator animator = AnimatorInflater.loadAnimator(imageView.getContext(), R.animator.animator_scale)
                .setDuration(250);
        animator.setTarget(imageView);
        animator.addListener(new ClearImageAnimListener(this));
        animator.start();
        return false;
    }
}
