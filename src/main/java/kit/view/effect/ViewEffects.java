package kit.view.effect;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Press feedback for tappable views (OnboardingFragment's sign-up links): while a finger is down
 * the view shrinks (and optionally dims), and it springs back on release or cancel. The touch is
 * not consumed, so the view's own click listener still runs.
 */
public final class ViewEffects {

    public static final float DEFAULT_PRESSED_SCALE = 0.95f;
    public static final float PRESSED_ALPHA = 0.7f;
    public static final long DEFAULT_DURATION = 100L;

    private ViewEffects() {
    }

    /**
     * Kotlin default-argument form: each set bit of mask (bit 0 = target ... bit 4 = interpolator)
     * takes that parameter's default: target = the view itself, dim = false, pressedScale = 0.95,
     * duration = 100 ms, interpolator = accelerate-decelerate.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyTouchEffect(View view, View target, boolean dim, float pressedScale,
                                        long duration, Interpolator interpolator, int mask) {
        if ((mask & 1) != 0) target = view;
        if ((mask & 2) != 0) dim = false;
        if ((mask & 4) != 0) pressedScale = DEFAULT_PRESSED_SCALE;
        if ((mask & 8) != 0) duration = DEFAULT_DURATION;
        if ((mask & 16) != 0) interpolator = new AccelerateDecelerateInterpolator();
        final View animated = target;
        final boolean dimPressed = dim;
        final float scale = pressedScale;
        final long time = duration;
        final Interpolator curve = interpolator;
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animated.animate().cancel();
                    animated.animate().scaleX(scale).scaleY(scale).alpha(dimPressed ? PRESSED_ALPHA : 1f)
                            .setDuration(time).setInterpolator(curve).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animated.animate().cancel();
                    animated.animate().scaleX(1f).scaleY(1f).alpha(1f)
                            .setDuration(time).setInterpolator(curve).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
