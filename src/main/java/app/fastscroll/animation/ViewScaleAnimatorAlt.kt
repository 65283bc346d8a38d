package app.fastscroll.animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import androidx.annotation.AnimatorRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Shows a view with one inflated animator set and hides it when the other one ends
 */
internal class ViewScaleAnimatorAlt(
    val view: View,
    @AnimatorRes
    exitRes: Int,
    @AnimatorRes
    enterRes: Int,
    private val pivotXFraction: Float,
    private val pivotYFraction: Float,
    startDelay: Int
) {
    //hides the view when it ends without being cancelled; cancelled by show()
    val enterAnimator: AnimatorSet =
        (AnimatorInflater.loadAnimator(view.context, enterRes) as AnimatorSet).apply {
            this.startDelay = startDelay.toLong()
            setTarget(view)
        }

    //started by show() once the view is visible again
    private val exitAnimator: AnimatorSet =
        (AnimatorInflater.loadAnimator(view.context, exitRes) as AnimatorSet).apply {
            setTarget(view)
        }

    init {
        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            // End also follows cancel, so this flag is what tells a finished hide from an
            // interrupted one.
            var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!cancelled) view.isInvisible = true
                // Cleared after every end so one cancel affects only that run.
                cancelled = false
            }
        })
        // Before the first layout the measured size is 0, so this pivot is 0 until show() sets it
        // again.
        updatePivot()
    }

    fun show() {
        // If the view is still visible, cancelling is all show() does, and the show animator is
        // not restarted.
        enterAnimator.cancel()
        if (view.isInvisible) {
            view.isVisible = true
            // Uses the current measured size, since it may differ from the size at construction.
            updatePivot()
            exitAnimator.start()
        }
    }

    fun updatePivot() {
        // For example, a height of 80 with fraction 1.0 puts pivotY at 80, the bottom edge.
        view.pivotX = view.measuredWidth * pivotXFraction
        view.pivotY = view.measuredHeight * pivotYFraction
    }
}
