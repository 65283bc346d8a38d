/*
 * Reports whether push notifications can reach the user by combining the app-level switch with the
 * state of the "parse_push" channel.
 */
package app.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import jp.co.calralix.sybetix.SybetixApplication

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    // 通知設定が有効かを返す。
    fun isPushEnabled(): Boolean {
        if (NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()) {
            // Before Android O there are no channels, so the app-level switch alone decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getApplication<SybetixApplication>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A missing channel gives null, which differs from IMPORTANCE_NONE and counts as
                // enabled; only a channel set to none returns false.
                return notificationManager.getNotificationChannel("parse_push")?.importance != NotificationManager.IMPORTANCE_NONE
            }
            return true
        }
        return false
    }
}
