/*
 * Handles an acceptance-method change event for the auto-message confirmation screen. It copies
 * the event's flag into the fragment's view model focus state, and when the flag is false it also
 * disables the view model. When message data is loaded, it syncs the screen's toggle to that flag
 * and re-submits the data to the view model.
 */
package jp.co.calralix.sybetix.view.fragment.reservation.auto.message.confirmation

import app.autoMessage.confirmation.AutoMessageFragment
import app.autoMessage.confirmation.AutoMessageViewModel
import app.event.ChangeAcceptanceMethodEventBus
import app.ui.binding2.FragmentAutoMessageReservationConfirmationBinding
import jp.co.calralix.sybetix.model.gson.AutoMessage
import jp.co.calralix.sybetix.util.LifecycleAwareEventBus
import org.greenrobot.eventbus.Subscribe

class AutoMessageConfirmationFragmentObserveEvents2(val fragment: AutoMessageFragment) :
    LifecycleAwareEventBus() {

    @Subscribe
    fun onEvent(event: ChangeAcceptanceMethodEventBus) {
        val viewModel: AutoMessageViewModel = fragment.autoMessageViewModel
        val isSoldaDex: Boolean = event.isSoldaDex
        viewModel.focusState.setValue(isSoldaDex)
        if (!isSoldaDex) {
            viewModel.enabledState.setValue(false)
        }
        // With no loaded message data, the handler stops after the focus and enabled updates, and
        // it leaves the toggle and the message untouched.
        val autoMessageData: AutoMessage = fragment.autoMessageViewModel.autoMessageData.value ?: return
        val switchToggle = (fragment.binding!! as FragmentAutoMessageReservationConfirmationBinding).switchToggle
        // The toggle can only be on when both are true; for example, a message that is enabled
        // plus a false event flag turns it off.
        val isChecked = autoMessageData.isAutoMessageEnabled && isSoldaDex
        // The tag and the checked state are written only when the state actually differs, so an
        // unchanged toggle is never touched.
        if (switchToggle.isChecked != isChecked) {
            switchToggle.tag = true
            switchToggle.isChecked = isChecked
        }
        fragment.autoMessageViewModel.updateMessage(autoMessageData)
    }
}
