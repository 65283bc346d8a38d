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
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; raw screen coordinates are used so the
        // comparison is not affected by the list's own scrolling.
        if (e.getAction() == 0) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            this.downX = e.getRawX();
            this.downY = e.getRawY();
        } else if (e.getAction() == 2) {
            float abs = Math.abs(e.getRawX() - this.downX);
            // The parent is given the gesture back only once movement is more vertical than
            // horizontal. Horizontal swipes stay with this list.
            if (Math.abs(e.getRawY() - this.downY) > abs) {
                rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
