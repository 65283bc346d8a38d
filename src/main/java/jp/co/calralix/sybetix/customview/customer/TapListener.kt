/*
 * Passes only detector-confirmed single taps on to onSalonTap, so double taps do not report a
 * salon tap; every handler returns false.
 */
package jp.co.calralix.sybetix.customview.customer

import android.view.GestureDetector
import android.view.MotionEvent
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView.IxtetiaClickListener

class TapListener(private val listener: IxtetiaClickListener) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent) = false

    override fun onDoubleTapEvent(e: MotionEvent) = false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onSalonTap()
        return false
    }
}
