/*
 * Holds the invite-friend screen state as a plain ViewModel with no logic of its own. It has three
 * ClickEventSource fields, and each mutable LiveData is paired with a read-only LiveData view of
 * the same object. Writers post to the mutable field and observers read the paired view.
 */
package jp.co.calralix.sybetix.view.invite_friend_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class InviteFriendProcessor : ViewModel() {
    val pendingInvites = ClickEventSource()
    val sentInvites = ClickEventSource()
    val failedInvites = ClickEventSource()
    val progressVisibility = MutableLiveData<Boolean>()
    val progressVisibilityData: LiveData<Boolean> = progressVisibility
    val inviteStatusMessage = MutableLiveData<String>()
    val inviteStatusMessageData: LiveData<String> = inviteStatusMessage
    val inviteErrorMessage = MutableLiveData<String>()
    val inviteErrorMessageData: LiveData<String> = inviteErrorMessage
    val inviteSuccess = MutableLiveData<Boolean>()
    val inviteSuccessData: LiveData<Boolean> = inviteSuccess
    val shareMessage = MutableLiveData<String>()
    val shareMessageData: LiveData<String> = shareMessage
    /**
     * This is the only field with an initial value, so its observers see true before anything is
     * posted, while the other LiveData fields stay empty until set.
     */
    val canInvite = MutableLiveData(true)
    val canInviteData: LiveData<Boolean> = canInvite
}
