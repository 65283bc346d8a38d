/*
 * Forwards every touch on its view, with the fragment, to EditProfileFragment2.onProfileTouch,
 * then returns false so normal view handling continues.
 */
package app.ui.booking;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final EditProfileFragment2 fragment;

    public ViewTouchListener(EditProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditProfileFragment2.onProfileTouch(this.fragment, view, motionEvent);
        return false;
    }
}
