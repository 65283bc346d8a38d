/*
 * Posts the current Parse user's invitationCode to shareMessage, sets progressVisibility true only
 * for Customer accounts, and passes the code to onSuccess. With no logged-in user, nothing
 * happens.
 */
package app.hilt.fragment

import com.parse.ParseUser
import app.booking.data.AccountType
import app.data.model.ResultCallback
import app.util2.AppUtils
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor

suspend fun InviteFriendProcessor.fetchInvitationCode(scope: ResultCallback<String>) {
    val currentUser = ParseUser.getCurrentUser()
    currentUser?.let {
        shareMessage.postValue(it["invitationCode"] as String)
        progressVisibility.postValue(AppUtils.getUserRole(currentUser) == AccountType.Customer)
        scope.onSuccess(it["invitationCode"].toString())
    }
}
