package jp.co.calralix.sybetix.customview.schedule

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HeaderLayoutManager(context : Context, orientation : Int, reverseLayout : Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    // When no item is fully visible, the item after the first partly visible one is used
    fun findHeaderPosition() = (findFirstCompletelyVisibleItemPosition().let {
        // -1 means no item is fully visible.
        if (it != -1) it else(findFirstVisibleItemPosition().let { firstItem ->
            if (firstItem != findLastVisibleItemPosition()) {
                firstItem + 1
            } else {
                // With a single visible item it is returned as is; with nothing visible both
                // lookups give -1, so -1 is returned.
                firstItem
            }
        })
    })
}
