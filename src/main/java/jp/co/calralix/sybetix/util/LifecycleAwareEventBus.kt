package jp.co.calralix.sybetix.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Base of EventBus subscribers: added as an observer of a lifecycle,
 * it is registered with the default EventBus while that lifecycle is started and unregistered
 * when it stops, so its @Subscribe methods only run while the owner is visible.
 */
open class LifecycleAwareEventBus : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }
}
