/*
 * Keeps the RecyclerView's parent from taking over drags: on every move event it asks the parent
 * not to intercept. It returns false, so the RecyclerView still handles the touch itself.
 */
package app.ui.booking

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class DisallowInterceptTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
