package app.ui.booking

import android.view.View
import android.view.ViewStub
import app.ui.binding2.RemainingStepsBinding

/**
 * Binds the inflated initial-settings tutorial card (remaining steps) of the my-page hub to its
 * view model observers.
 */
class InitialTutorialInflateListener(private val fragment: Host) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        fragment.bindTutorialObservers(RemainingStepsBinding(null, inflated))
    }
}
