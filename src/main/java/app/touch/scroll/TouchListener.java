/*
 * Passes each touch to TouchHandler.handleTouch along with the stored handler.
 */
package app.touch.scroll;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final TouchHandler touchHandler;

    public TouchListener(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TouchHandler.handleTouch(this.touchHandler, v, event);
        // Returning false leaves the event for the view's own handling.
        return false;
    }
}
