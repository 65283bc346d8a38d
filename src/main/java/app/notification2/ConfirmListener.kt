/*
 * Handles the confirm choice of a location-guide dialog by going back to the main screen, posting
 * a salon-connection-changed event that carries false, and cancelling the app's shown
 * notifications; skipping does nothing.
 */
package app.notification2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import app.dialog.LocationGuideListener
import app.event.SalonConnectionChangedEventBus
import jp.co.calralix.sybetix.activity.MainActivity
import org.greenrobot.eventbus.EventBus

class ConfirmListener(private val context: Context, private val activity: AppBaseActivity) :
    LocationGuideListener {
    override fun onSkip(tag: String) {}

    override fun onConfirm(tag: String, flag: Boolean, extras: Bundle?) {
        val i = Intent(context, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing main screen and drops the activities above
        // it, instead of stacking a new instance.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(i)

        EventBus.getDefault().post(SalonConnectionChangedEventBus(false))
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }
}
