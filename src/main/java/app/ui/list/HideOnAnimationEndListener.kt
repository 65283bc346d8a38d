/*
 * Makes the given ImageView invisible when the animation it listens to ends, hiding the popped
 * icon.
 */
package app.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class HideOnAnimationEndListener(private val view: ImageView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
}
