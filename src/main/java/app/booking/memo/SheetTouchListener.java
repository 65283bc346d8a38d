/*
 * A single shared touch listener that stops parent views from taking over a touch gesture while it
 * lasts.
 */
package app.booking.memo;

import android.view.MotionEvent;
import android.view.View;

public final class SheetTouchListener implements View.OnTouchListener {

    public static final SheetTouchListener INSTANCE = new SheetTouchListener();

    private SheetTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Same as the note field's touch listener in MemoBottomSheetFragment.setupBinding.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking strips the pointer-index bits, so the check matches ACTION_UP alone, and the
        // parent can intercept again once the finger lifts.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) v.getParent().requestDisallowInterceptTouchEvent(false);
        // Returning false leaves the event for the view's own handling.
        return false;
    }
}
