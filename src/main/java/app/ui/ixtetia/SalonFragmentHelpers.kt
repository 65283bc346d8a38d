/*
 * Function objects that supply dependencies, view model stores and factories on demand, plus
 * animation listeners that finish show and hide animations. Each producer resolves its value when
 * invoked, not when it is built, so the activity-based ones need the fragment to be attached at
 * that moment. Both animation listeners set the view's tag to true while an animation runs and
 * reset it to null at the end. They then reset alpha and remove the animation.
 */
package app.ui.ixtetia

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.di.AppComponent

object PushNotifierProducer : () -> Any {

    /**
     * Calls AppComponent.create() on every invocation and returns the notifier typed as Any, so
     * callers must cast it.
     */
    override fun invoke(): Any =
            (AppComponent.create() as AppComponent).createPushNotifier()
}

object ReviewRepoProducer : () -> Any {

    /**
     * Also calls create per invocation; the result of menuViewModelFactory is returned as Any.
     */
    override fun invoke(): Any =
            (AppComponent.create() as AppComponent).menuViewModelFactory()
}

// Supplies the default view model factory of the hosting activity.
class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}

// Supplies the view model store of the hosting activity.
class ActivityViewModelStoreProducer(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
}

// Supplies the fragment itself as the view model store owner.
class FragmentOwnerProducer(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment =
            fragment
}

class OwnerViewModelStoreProducer(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    /**
     * Calls ownerProducer on each invocation, so the store comes from whatever owner it returns at
     * that moment.
     */
    override fun invoke(): ViewModelStore =
            ownerProducer().viewModelStore
}

// Prefers the owner's default factory, falling back to the fragment's one.
class OwnerViewModelFactoryProducer(val ownerProducer: () -> ViewModelStoreOwner, val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
}

class ToolbarAwareAnimationListener(val view: View, val fragment: SalonFragment) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {

        // Throws NullPointerException if the fragment's binding has been cleared by the time the
        // animation ends.
        val binding = fragment.binding!!

        // The view ends in the opposite state to the toolbar: a VISIBLE toolbar gives GONE, and
        // any other toolbar state gives VISIBLE.
        if (binding.toolbar.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.tag = null
        view.alpha = 1f
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {

        view.tag = true
    }
}

class VisibilityAnimationListener(val view: View, val visibility: Int) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = visibility
        view.tag = null
        view.alpha = 1f
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
        view.tag = true
    }
}
