/*
 * A ViewPager whose swiping can be switched off with setSwipeEnabled. While swiping is off, both
 * touch hooks return false and dragging never changes the page. Any exception from the base
 * intercept is swallowed and treated as "not intercepted".
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class GalleryViewPager : ViewPager {

    private var swipeEnabled: Boolean = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        try {
            return if (swipeEnabled) {
                super.onInterceptTouchEvent(ev)
            } else false
        } catch (e: Exception) {
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false

    }

    fun setSwipeEnabled(enable: Boolean) {
        swipeEnabled = enable
    }

}
