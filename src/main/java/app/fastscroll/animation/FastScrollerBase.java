/*
 * Lazily creates and caches one animator for each fast-scroll view. Each getter reads its view
 * from the FastScrollViews subclass. It wraps that view in a scale animator built from the shared
 * show and hide animator resources, and keeps the result for later calls.
 */
package app.fastscroll.animation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.view.customview.fast_scroller.FastScroller;
import jp.sybetix.app.android.R;

public abstract class FastScrollerBase {
    public FastScroller fastScroller;
    public FastScrollAnimator shortAnimator;
    public FastScrollAnimator longAnimator;

    public final FastScrollAnimator getShortAnimator() {
        // While shortView is null the getter returns null and caches nothing, so a later call made
        // after the view is set still builds the animator.
        if (this.shortAnimator == null) {
            View shortView = ((FastScrollViews) this).shortView;
            ShortFastScrollAnimator animator;
            if (shortView == null) {
                animator = null;
            } else {
                Intrinsics.checkNotNullParameter(shortView, "view");
                Intrinsics.checkNotNullParameter(shortView, "view");
                ViewScaleAnimator animationManager = new ViewScaleAnimator(shortView, R.animator.fastscroll__default_show, R.animator.fastscroll__default_hide, 1.0f, 1.0f, 3_000);
                animator = new ShortFastScrollAnimator(animationManager);
            }
            this.shortAnimator = (FastScrollAnimator) animator;
        }

        return this.shortAnimator;
    }

    public final FastScrollAnimator getLongAnimator() {
        if (this.longAnimator == null) {
            View longView = ((FastScrollViews) this).longView;
            LongFastScrollAnimator animator;
            if (longView == null) {
                animator = null;
            } else {
                Intrinsics.checkNotNullParameter(longView, "view");
                Intrinsics.checkNotNullParameter(longView, "view");
                // Differs from the short animator only in the ViewScaleAnimatorAlt class and the
                // final argument, 5_000 instead of 3_000.
                ViewScaleAnimatorAlt animationManager = new ViewScaleAnimatorAlt(longView, R.animator.fastscroll__default_show, R.animator.fastscroll__default_hide, 1.0f, 1.0f, 5_000);
                animator = new LongFastScrollAnimator(animationManager);
            }
            longAnimator = animator;
        }

        return longAnimator;
    }
}
