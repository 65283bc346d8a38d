/*
 * Forwards each touch to SalonEditFragment.onStationNavigationTouch with the held binding and
 * returns false, leaving the event unconsumed so the view's own handling still runs.
 */
package app.ui.booking;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding2.EditSalonProfileBinding;

public final class TouchForwarder2 implements View.OnTouchListener {
  public final EditSalonProfileBinding binding;

  public TouchForwarder2(EditSalonProfileBinding editSalonProfileBinding) {
    this.binding = editSalonProfileBinding;
  }

  @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
    SalonEditFragment.onStationNavigationTouch(this.binding, view, motionEvent);
    return false;
  }
}
