/*
 * Answers a confirmation dialog by logging the current Parse user out. A yes with a signed-in user
 * hides the keyboard and starts a background log-out; onLogoutDone then stops loading, clears
 * notifications and the installation user, hides the settings list, marks the activity logged out
 * and tells MainActivity.
 */
package app.ui.booking

import android.os.Bundle
import android.view.View
import app.booking.data.PushNotificationManager
import app.dialog.LocationGuideListener
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.MainActivity
import app.ui.binding2.IxtetiaMyPageBinding

class LogoutCallback(private val fragment: Host) : LocationGuideListener {

    override fun onSkip(requestKey: String) {
    }

    override fun onConfirm(requestKey: String, isYes: Boolean, data: Bundle?) {
        if (isYes) {
            // Without a signed-in user there is nothing to log out, so a yes is ignored.
            if (ParseUser.getCurrentUser() != null) {
                fragment.dismissKeyboard()
                ParseUser.logOutInBackground(LogOutErrorCallback(fragment))
            }
        }
    }

    companion object {
        /** Runs from LogOutErrorCallback once the log-out is done. */
        @JvmStatic
        fun onLogoutDone(fragment: Host, e: ParseException?) {
            fragment.hideLoading()
            // Cancels every notification posted through this NotificationManager so none remain
            // after the session.
            PushNotificationManager.getInstance(fragment.context).notificationManager.cancelAll()
            fragment.clearInstallationUser()
            (fragment.binding!! as IxtetiaMyPageBinding).rvSettings.visibility = View.GONE
            fragment.mainActivity?.isLoggedIn = false
            (fragment.activity as MainActivity).onLogout()
        }
    }
}
