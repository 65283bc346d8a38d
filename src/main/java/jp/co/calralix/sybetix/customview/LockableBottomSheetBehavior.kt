/*
 * A BottomSheetBehavior whose user-driven movement can be switched off through touchEnabled. Each
 * touch and nested-scroll callback calls the base behavior only while the flag is true; otherwise
 * it returns false or does nothing. With the flag false, the sheet ignores direct drags and
 * flings, and it does not follow scrolling content inside it. State changes made in code still go
 * through the base class, because the state setters are not overridden.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    var touchEnabled: Boolean = true

    constructor() : super() {}
    /**
     * This constructor lets the behavior be declared on a view in a layout file.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V,
                                       event: MotionEvent): Boolean {
        return if (touchEnabled) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return if (touchEnabled) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) else false
    }

    /**
     * While disabled, consumed is left untouched, so the scrolling child keeps the whole dy for
     * itself.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (touchEnabled) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Returning false here when disabled means the coordinator sends no further nested-scroll
        // calls for that gesture.
        return if (touchEnabled) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) else false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (touchEnabled) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V,
                              event: MotionEvent): Boolean {
        return if (touchEnabled) super.onTouchEvent(parent, child, event) else false
    }
}
