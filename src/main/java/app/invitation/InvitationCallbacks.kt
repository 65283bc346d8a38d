package app.invitation

import android.os.Bundle
import app.dialog.LocationGuideListener

/** Accept confirmed in AcceptSalonInvitationDialog: sends the acceptance (isAccept false = not a rejection). */
class RefreshOnConfirmCallback(private val fragment: AcceptSalonInvitationFragment) : LocationGuideListener {
    override fun onConfirm(tag: String?, permissionGranted: Boolean, data: Bundle?) {
        fragment.loadInvitation(false)
    }

    override fun onSkip(tag: String?) {}
}

/** Closing the "invitation rejected" message leaves the screen. */
class BackPressCallback(private val fragment: AcceptSalonInvitationFragment) : LocationGuideListener {
    override fun onConfirm(tag: String?, permissionGranted: Boolean, data: Bundle?) {
        fragment.activity?.onBackPressed()
    }

    override fun onSkip(tag: String?) {}
}
