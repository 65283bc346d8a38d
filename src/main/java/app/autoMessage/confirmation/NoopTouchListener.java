/*
 * Shared touch listener that forwards each event to InputAutoMessageFragment.onMessageTouch.
 */
package app.autoMessage.confirmation;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener
{
    public static final NoopTouchListener INSTANCE;
    
    private NoopTouchListener() {}
    
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        InputAutoMessageFragment.onMessageTouch(v, motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    static {
        INSTANCE = new NoopTouchListener();
    }
}
