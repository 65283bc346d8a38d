package jp.co.calralix.sybetix.screen.station.lines

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Drops the list's adapter when the list leaves the window, so the adapter (kept by the fragment)
 * does not hold on to the destroyed view.
 */
class RecyclerDetachListener(private val recyclerView: RecyclerView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        recyclerView.adapter = null
    }
}
