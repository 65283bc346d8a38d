package app.booking.memo;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared stateless listener; INSTANCE is the only instance.
 */
public final class SheetTouchListener implements View.OnTouchListener {

    public static final SheetTouchListener INSTANCE = new SheetTouchListener();

    private SheetTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        MemoBottomSheetFragment.disallowInterceptOnTouch(v, event);
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
