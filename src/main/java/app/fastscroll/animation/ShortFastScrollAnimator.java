/*
 * Adapts a ViewScaleAnimator to the FastScrollAnimator contract, mirroring LongFastScrollAnimator
 * with the other animator class.
 */
package app.fastscroll.animation;

import kotlin.jvm.internal.Intrinsics;

public final class ShortFastScrollAnimator implements FastScrollAnimator {

    public final ViewScaleAnimator animationManager;

    public ShortFastScrollAnimator(ViewScaleAnimator animationManager) {
        Intrinsics.checkNotNullParameter(animationManager, "animationManager");

        this.animationManager = animationManager;
    }

    @Override
    public void show() {

        // The pivot update comes first, so the enter animator starts from the refreshed pivot;
        // restartShow performs the same two calls.
        animationManager.updatePivot();
        animationManager.getEnterAnimator().start();


    }

    @Override
    public void hide() {
        animationManager.show();
    }

    @Override
    public void restartShow() {
        animationManager.updatePivot();
        animationManager.getEnterAnimator().start();
    }

    @Override
    public void restartHide() {
        animationManager.show();
    }
}
