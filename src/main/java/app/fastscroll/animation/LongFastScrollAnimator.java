/*
 * Adapts a ViewScaleAnimatorAlt to the FastScrollAnimator contract by delegating each call to it.
 */
package app.fastscroll.animation;

import kotlin.jvm.internal.Intrinsics;

public final class LongFastScrollAnimator implements FastScrollAnimator {
    public final ViewScaleAnimatorAlt animationManager;

    public LongFastScrollAnimator(ViewScaleAnimatorAlt animationManager) {
        Intrinsics.checkNotNullParameter(animationManager, "animationManager");
        this.animationManager = animationManager;
    }

    @Override
    public void show() {
        // The pivot is refreshed before each start of the enter animator; restartShow repeats
        // exactly these two steps, so both calls behave the same.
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
