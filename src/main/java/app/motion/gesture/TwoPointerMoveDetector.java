/*
 * Tracks how the focus point, the mean position of all pointers, moves between the stored previous
 * event and each new move event. onMove keeps a copy of the new event, records both pressures,
 * computes both focus points and adds their difference to a running total. previousEvent must be
 * set before onMove is called, since onMove reads it without a null check.
 */
package app.motion.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class TwoPointerMoveDetector extends TwoPointerGestureBase {

    public static final PointF ZERO_POINT = new PointF();

    public final Listener listener;
    public PointF currentFocus;
    public PointF previousFocus;

    public PointF focusTotalDelta = new PointF();
    public PointF focusDelta = new PointF();
    
    public TwoPointerMoveDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Averages the coordinates of every pointer; for pointers at (0,0) and (10,20), the focus is
     * (5,10).
     */
    public final PointF computeFocus(MotionEvent event) {
        float x = 0.0F;
        float y = 0.0F;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; ++i) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / pointerCount, y / pointerCount);
    }

    public void onMove(MotionEvent event) {
        MotionEvent previousEvent = this.previousEvent;
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        
        // MotionEvent.obtain makes a copy, because the framework may reuse the event passed in
        // after this call; the old copy is recycled first.
        currentEvent = MotionEvent.obtain(event);
        event.getEventTime();
        previousEvent.getEventTime();
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
        MotionEvent prev = this.previousEvent;

        currentFocus = computeFocus(event);
        previousFocus = computeFocus(prev);

        // When a finger is added or lifted, the two focus points average different sets of
        // pointers, so their difference would be a jump rather than a move; that step counts as
        // zero.
        boolean pointerCountChanged = prev.getPointerCount() != event.getPointerCount();
        focusDelta = pointerCountChanged ? ZERO_POINT :
            new PointF(currentFocus.x - previousFocus.x, currentFocus.y - previousFocus.y);

        focusTotalDelta.x += focusDelta.x;
        focusTotalDelta.y += focusDelta.y;
    }

    public static class DefaultListener implements Listener {
    }

    public interface Listener {
    }
}
