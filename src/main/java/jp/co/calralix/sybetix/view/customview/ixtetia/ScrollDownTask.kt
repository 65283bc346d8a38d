/*
 * Scrolls the info view's scroll container fully to its right edge when run.
 */
package jp.co.calralix.sybetix.view.customview.ixtetia

import android.view.View

class ScrollDownTask(val view: View, val infoView: IxtetiaBookingInfoView) : Runnable {
    override fun run() {
        infoView.binding.scroll.fullScroll(View.FOCUS_RIGHT)
    }
}
