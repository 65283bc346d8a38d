/*
 * Implements every GestureDetector.OnGestureListener callback with no action. The boolean
 * callbacks return false, reporting the event as not handled, and onLongPress and onShowPress do
 * nothing.
 */
package app.ui.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SimpleGestureListener implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
