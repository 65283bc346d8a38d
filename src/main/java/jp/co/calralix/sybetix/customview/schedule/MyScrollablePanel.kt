/*
 * Extends the scroll panel with helpers that move the body and header lists. It can reset both
 * lists to their start, smooth-scroll the body to a position, and read the column count and first
 * visible position. Assigning a schedule type also applies it to the panel. The layout manager
 * casts need both lists present and using LinearLayoutManager, or they throw.
 */
package jp.co.calralix.sybetix.customview.schedule

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.livedata.SnapScroller
import app.shared.module.ui.widget.panel.ScrollablePanel
import app.touch.scroll.panel.BookingScheduleType

class MyScrollablePanel(context: Context, attrs: AttributeSet) : ScrollablePanel(context, attrs) {
    /**
     * Reads the first visible position of the given panel, which needs a non-null list with a
     * LinearLayoutManager.
     */
    private fun logFirstVisiblePosition(mSP: MyScrollablePanel) {

        val layoutManager = mSP.recyclerView?.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // The formatted position is not used
        firstVisiblePosition.toString()
    }
    /**
     * Both lists go to position 0 with no offset, so the header stays aligned with the body.
     */
    fun scrollToTop() {
        val lm1 = recyclerView?.layoutManager as LinearLayoutManager
        lm1.scrollToPositionWithOffset(0, 0)

        val lm2 = headerRecyclerView?.layoutManager as LinearLayoutManager
        lm2.scrollToPositionWithOffset(0, 0)
    }

    /**
     * A null assignment is ignored, so the previous type and its setup remain.
     */
    var scrollablePanelType: BookingScheduleType? = null
        set(value) {
            value?.let {
                field = it
                setTypeScrollablePanel(it)
            }
        }

    fun scrollToPosition(position:Int) {
        recyclerView?.let { recyclerView ->
            val scroller = SnapScroller(-1, recyclerView.context)
            scroller.targetPosition = position
            // Nothing scrolls if the list or its layout manager is missing.
            recyclerView.layoutManager?.startSmoothScroll(scroller)
        }
        // The check runs once on the main thread 500 ms later, after the smooth scroll has had
        // time to run.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            logFirstVisiblePosition(this)
        }, 500)
    }

    fun getColumnCount() : Int {
        // Gives 0 when either the list or its adapter is absent.
        return recyclerView?.adapter?.itemCount ?: 0
    }

    /**
     * Throws if the list is null or its layout manager is not linear.
     */
    fun getFirstVisibleItemPosition(): Int {
        return (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }
}
