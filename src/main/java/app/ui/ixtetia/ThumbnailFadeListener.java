/*
 * Animation listener that, when a fade ends, shows or removes SalonFragment's booking button
 * according to the visible flag fixed at construction, then clears the button's tag in either
 * case.
 */
package app.ui.ixtetia;

import android.view.View;
import android.view.animation.Animation;

import app.ui.binding2.IxtetiaTopBinding;

public final class ThumbnailFadeListener implements Animation.AnimationListener {
    public final SalonFragment fragment;
    public final boolean visible;

    public ThumbnailFadeListener(boolean visible, SalonFragment fragment) {
        this.visible = visible;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.visible) {
            IxtetiaTopBinding binding = this.fragment.binding;
            binding.bookingBtn.setVisibility(View.VISIBLE);
        } else {
            IxtetiaTopBinding binding = this.fragment.binding;
            // GONE rather than INVISIBLE also frees the button's layout space.
            binding.bookingBtn.setVisibility(View.GONE);
        }
        IxtetiaTopBinding binding = this.fragment.binding;
        binding.bookingBtn.setTag(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
