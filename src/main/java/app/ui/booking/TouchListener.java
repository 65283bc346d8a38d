/*
 * Routes touch events to the static ChangeBookingConfirmFragment.onMessageTouch together with its
 * owner. It returns false so the event is not consumed and the view's own touch handling still
 * runs.
 */
package app.ui.booking;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final ChangeBookingConfirmFragment owner;

    public TouchListener(ChangeBookingConfirmFragment changeBookingConfirmFragment) {
        this.owner = changeBookingConfirmFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChangeBookingConfirmFragment.onMessageTouch(this.owner, view, motionEvent);
        return false;
    }
}
