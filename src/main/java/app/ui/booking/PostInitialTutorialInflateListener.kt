package app.ui.booking

import android.view.View
import android.view.ViewStub
import app.ui.binding2.StateCardBinding

/**
 * Binds the inflated post-initial-settings card of the my-page hub to its view model observers.
 */
class PostInitialTutorialInflateListener(private val fragment: Host) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        fragment.bindPostInitialObservers(StateCardBinding(null, inflated))
    }
}
