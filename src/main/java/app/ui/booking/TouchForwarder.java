/*
 * Forwards each touch on a view to SalonEditFragment.handleTouch for the held fragment and returns
 * false, leaving the event unconsumed for the view's own handling.
 */
package app.ui.booking;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final SalonEditFragment fragment;

    public TouchForwarder(SalonEditFragment salonEditFragment) {
        this.fragment = salonEditFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SalonEditFragment.handleTouch(this.fragment, view, motionEvent);
        return false;
    }
}
