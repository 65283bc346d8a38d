/*
 * Shows and hides a view with two animator sets inflated from resources and targeted at it. show()
 * cancels the hiding set, and if the view is invisible, makes it visible and plays exitAnimator.
 * enterAnimator is public for callers to start, and when it finishes without being cancelled it
 * makes the view invisible. Pivots come from the view's measured size times the given fractions.
 */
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
internal class ViewScaleAnimator(
    private val view: View,
    @AnimatorRes
    exitRes: Int,
    @AnimatorRes
    enterRes: Int,
    private val pivotXFraction: Float,
    private val pivotYFraction: Float,
    startDelay: Int
) {
    /**
     * Callers start this to hide the view; it waits startDelay milliseconds before it runs.
     */
    val enterAnimator: AnimatorSet =
        (AnimatorInflater.loadAnimator(view.context, enterRes) as AnimatorSet).apply {
            this.startDelay = startDelay.toLong()
            setTarget(view)
        }

    private val exitAnimator: AnimatorSet =
        (AnimatorInflater.loadAnimator(view.context, exitRes) as AnimatorSet).apply {
            setTarget(view)
        }

    init {
        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            // Cancelling an animator also calls onAnimationEnd, so this flag keeps show() from
            // hiding the view it just revealed. It is reset so the next run hides normally.
            var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!cancelled) view.isInvisible = true
                cancelled = false
            }
        })
        // Before layout the measured size is 0, so the pivot starts at 0,0; show() sets it again.
        updatePivot()
    }

    fun show() {
        enterAnimator.cancel()
        // A view that is still visible only has its pending hide cancelled, with no animation.
        if (view.isInvisible) {
            view.isVisible = true
            updatePivot()
            exitAnimator.start()
        }
    }

    fun updatePivot() {
        // E.g. width 40 with fraction 0.5 gives pivotX 20.
        view.pivotX = view.measuredWidth * pivotXFraction
        view.pivotY = view.measuredHeight * pivotYFraction
    }
}
