package app.invitation

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.model.ClickEventSource
import app.repository.ResultPublisher
import jp.co.calralix.sybetix.model.gson.NotifyParams

/**
 * State of the accept-salon-invitation screen (binding fragment_accept_salon_invitation): the
 * timeline object id, the invitation's notify params, the message with the salon name in bold, and
 * the click sources of the toolbar back arrow (backEvent) and the two buttons: messages (reject)
 * and actions (accept).
 */
class SalonInvitationViewModel(@JvmField val salonRepository: ResultPublisher) : ViewModel() {
    var text: String = ""
    @JvmField var notifyParams: NotifyParams? = null
    @JvmField var spannedText: SpannableString? = null
    @JvmField val actions = ClickEventSource()
    @JvmField val messages = ClickEventSource()
    @JvmField val backEvent = ClickEventSource()
}

/** Builds the accept screen's SalonInvitationViewModel on the app's salon repository. */
class SalonViewModelFactory(private val salonRepository: ResultPublisher) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SalonInvitationViewModel(salonRepository) as T
}
