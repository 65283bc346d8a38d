/*
 * A fixed-size RecyclerView with nested scrolling off and a resource-defined item cache, which
 * keeps running totals of how far it has scrolled on each axis.
 */
package jp.co.calralix.sybetix.customview.schedule

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import jp.sybetix.app.android.R

open class CellRecyclerView(context : Context, attr : AttributeSet?) : RecyclerView(context, attr) {
    var scrolledY = 0
        private set
    var scrolledX = 0
        private set

    init {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        setItemViewCacheSize(context.resources.getInteger(R.integer.default_item_cache_size))
    }

    override fun onScrolled(dx: Int, dy: Int) {
        // Each scroll delta is added, so the totals are offsets from where the list started.
        scrolledX += dx
        scrolledY += dy
        super.onScrolled(dx, dy)
    }

}
