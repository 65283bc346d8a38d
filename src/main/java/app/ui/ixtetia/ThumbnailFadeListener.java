package app.ui.ixtetia;

import android.view.animation.Animation;

import app.ui.binding2.IxtetiaTopBinding;

/**
 * At the end of a fade, sets the action button's final visibility and clears its tag.
 */
public final class ThumbnailFadeListener implements Animation.AnimationListener {
    public final SalonFragment fragment;
    public final boolean visible;

    public ThumbnailFadeListener(boolean z, SalonFragment salonFragment) {
        this.visible = z;
        this.fragment = salonFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.visible) {
            IxtetiaTopBinding ixtetiaTopBinding = this.fragment.binding;
            // 0 is View.VISIBLE; 8 (below) is View.GONE.
            ixtetiaTopBinding.bookingBtn.setVisibility(0);
        } else {
            IxtetiaTopBinding ixtetiaTopBinding2 = this.fragment.binding;
            ixtetiaTopBinding2.bookingBtn.setVisibility(8);
        }
        IxtetiaTopBinding ixtetiaTopBinding3 = this.fragment.binding;
        // The tag is cleared after either direction finishes.
        ixtetiaTopBinding3.bookingBtn.setTag(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
