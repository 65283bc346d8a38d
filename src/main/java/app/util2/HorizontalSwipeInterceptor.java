/*
 * Lets a RecyclerView keep a gesture until the finger moves more vertically than horizontally. On
 * ACTION_DOWN it asks the parent not to intercept and records the raw start point. A later
 * ACTION_MOVE with larger vertical travel lets the parent intercept again. The listener itself
 * never intercepts.
 */
package app.util2;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSwipeInterceptor extends RecyclerView.SimpleOnItemTouchListener {

    public float downX;
    public float downY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Raw screen coordinates are used so the
        // comparison is not affected by the list's own scrolling.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            this.downX = e.getRawX();
            this.downY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float abs = Math.abs(e.getRawX() - this.downX);
            // Example: dx 10, dy 30 hands the gesture back, while dx 30, dy 10 or equal distances
            // keep it.
            if (Math.abs(e.getRawY() - this.downY) > abs) {
                rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
