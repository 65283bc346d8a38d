/*
 * Shared touch listener that forwards every event to InputAutoMessageFragment.onMessageTouch.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public static final TouchListener INSTANCE = new TouchListener();

    private TouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        app.autoMessage.confirmation.InputAutoMessageFragment.onMessageTouch(view, event);
        // Returns false so the event is not consumed and the view still handles it normally.
        return false;
    }
}
