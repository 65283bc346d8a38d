/*
 * Relays two EventBus events into a fragment's view models. A change of acceptance method updates
 * the auto-message settings and the application-wide connected flag. An auto-message setting event
 * copies its enabled flag into the SoldaDex view model.
 */
package jp.co.calralix.sybetix.view.setting_direct_booking

import jp.co.calralix.sybetix.SybetixApplication
import app.event.AutoMessageSettingEventBus
import app.event.ChangeAcceptanceMethodEventBus
import app.soldadex.coroutines.SettingSoldaDexFragment
import jp.co.calralix.sybetix.util.LifecycleAwareEventBus
import org.greenrobot.eventbus.Subscribe

internal class SettingSoldaDexEventListener constructor(private val fragment: SettingSoldaDexFragment) : LifecycleAwareEventBus() {
    @Subscribe
    fun onEvent(event: ChangeAcceptanceMethodEventBus) {
        // The immediate-delivery flag and the enabled LiveData both follow canEditSetting, so they
        // stay equal after each event.
        fragment.autoMessageViewModel.deliverImmediately =
            event.canEditSetting
        fragment.autoMessageViewModel.mutableEnabled.value =
            event.canEditSetting
        fragment.autoMessageViewModel.mutableBoolean.value = event.isSoldaDex
        SybetixApplication.instance.isConnected = event.isSoldaDex
    }

    @Subscribe
    fun onEvent(event: AutoMessageSettingEventBus) {
        fragment.soldaDexViewModel.isEnabled = event.isEnabled
    }


}
