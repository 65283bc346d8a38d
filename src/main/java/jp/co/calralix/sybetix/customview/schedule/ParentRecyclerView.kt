/*
 * A cell list that takes over a touch stream only when the base RecyclerView logic wants to
 * intercept and the gesture detector reports a scroll that is more horizontal than vertical. Other
 * gestures stay with the child views.
 */
package jp.co.calralix.sybetix.customview.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class ParentRecyclerView(context: Context, attr : AttributeSet?)
    : CellRecyclerView(context, attr) {
    private val gestureDetector = GestureDetector(context, HorizontalScrollGestureListener())

    // Reports a scroll only when it is more horizontal than vertical
    class HorizontalScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // For example, distanceX 12 and distanceY 5 gives true. Equal distances give false.
            return abs(distanceY) < abs(distanceX)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = super.onInterceptTouchEvent(ev)
        // The infix and evaluates both sides, so the detector sees every event even after the base
        // result is false.
        result = result and gestureDetector.onTouchEvent(ev)

        return result
    }
}
