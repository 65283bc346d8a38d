/*
 * Lets a RecyclerView keep drag gestures away from enclosing scroll containers without consuming
 * any touch event itself.
 */
package app.salon.postalcode;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // On a move, the parent is asked not to intercept. ViewGroup passes this request up
            // through every ancestor, and it holds until the gesture ends.
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves each event to the RecyclerView's own handling, so onTouchEvent
        // below is not called for these gestures.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


}
