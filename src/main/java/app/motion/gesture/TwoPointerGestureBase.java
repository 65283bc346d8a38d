/*
 * Shared state for a gesture detector: copies of the previous and current MotionEvent, their
 * pressures, and whether a gesture is running.
 */
package app.motion.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TwoPointerGestureBase {
    public boolean inProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentPressure;
    public float previousPressure;

    public TwoPointerGestureBase(Context context) {
    }

    /**
     * Recycles both held events and clears the references so that neither is used after going back
     * to the pool, then marks no gesture in progress.
     */
    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
    }
}
