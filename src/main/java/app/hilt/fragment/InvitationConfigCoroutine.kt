/*
 * Loads the Parse config and, based on the current user's role, posts invitation text and a detail
 * URL to the processor's LiveData. It then builds an invitation link for onSuccess. The link is
 * built only when AppSettings.friendInvitationSource is a map whose date has already passed;
 * otherwise onSuccess gets an empty string. Any exception, including one from the blocking
 * ParseConfig.get() fetch, goes to onError.
 */
package app.hilt.fragment

import android.net.Uri
import com.parse.ParseConfig
import com.parse.ParseUser
import app.booking.data.AccountType
import app.util.onStart
import app.data.model.ResultCallback
import app.util2.AppUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor

suspend fun InviteFriendProcessor.getInvitationConfig(scope: ResultCallback<String>) {
    scope.onStart()
    try {
        val config: ParseConfig = ParseConfig.get()
        val currentUser = ParseUser.getCurrentUser()
        // Starts from the current inviteErrorMessage value, so a missing user or a role other than
        // Customer and Ixtetia reuses the earlier value for inviteSuccess.
        var detailUrl: String = inviteErrorMessage.value?.toString() ?: ""
        currentUser?.let {
            // Roles other than Customer and Ixtetia leave both messages unchanged.
            when {
                AppUtils.getUserRole(currentUser) == AccountType.Customer -> {
                    inviteStatusMessage.postValue(config.getString("invitationContent") ?: "")
                    detailUrl = config.getString("inviteFriendDetailUrl") ?: ""
                    inviteErrorMessage.postValue(detailUrl)
                }
                AppUtils.getUserRole(currentUser) == AccountType.Ixtetia -> {
                    inviteStatusMessage.postValue(config.getString("invitationContentForIxtetia") ?: "")
                    detailUrl = config.getString("inviteFriendDetailUrlForIxtetia") ?: ""
                    inviteErrorMessage.postValue(detailUrl)
                }
                else -> {}
            }
        }
        inviteSuccess.postValue(detailUrl.isNotEmpty())
        val valObject = config?.let {
            config.get("AppSettings")?.let {
                if (it is HashMap<*, *>) {
                    it["friendInvitationSource"]?.let {
                        if (it is HashMap<*, *>) {
                            // A missing or non-Date value makes the cast throw, which reaches
                            // onError. Before that date the result is null, which becomes the
                            // empty string.
                            if (Calendar.getInstance().time.after(it["date"] as Date)) {
                                it["url"].let {
                                    it?.let {
                                        // Adds role as the AccountType's toString and
                                        // invitationCode from shareMessage.value, which depends on
                                        // a code having been posted earlier, for example by
                                        // fetchInvitationCode.
                                        Uri.parse(it.toString()).buildUpon()
                                            .appendQueryParameter(
                                                "role",
                                                AppUtils.getUserRole(ParseUser.getCurrentUser()).toString()
                                            )
                                            .appendQueryParameter(
                                                "invitationCode",
                                                shareMessage.value
                                            )
                                            .build().toString()
                                    }
                                }
                            } else null
                        } else null
                    }
                } else null
            } ?: ""
        } ?: ""
        scope.onSuccess(valObject)
    } catch (e: Exception) {
        scope.onError(e)
    }
}
