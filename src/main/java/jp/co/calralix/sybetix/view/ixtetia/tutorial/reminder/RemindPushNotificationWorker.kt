/*
 * Schedules or cancels two local reminder broadcasts to ParsePushReceiver as a WorkManager
 * coroutine worker. One reminder fires 30 minutes after the worker runs and the other fires at
 * 21:00 today. A boolean input picks scheduling or cancelling, and once 21:00 today has passed the
 * worker does neither. Each reminder is identified by a fixed request code, 30 or 9, paired with
 * the same intent in both paths, so a cancel resolves to the PendingIntent that was scheduled.
 */
package jp.co.calralix.sybetix.view.ixtetia.tutorial.reminder

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.co.calralix.sybetix.parsepush.ParsePushReceiver
import jp.sybetix.app.android.R
import com.google.gson.Gson

class RemindPushNotificationWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private fun alarmManager(): AlarmManager {
        return alarmManagerHolder.value
    }

    private fun appContext() = applicationContext

    /**
     * The alarm service is looked up once, on first use.
     */
    private val alarmManagerHolder: Lazy<AlarmManager> = lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * The two intents differ only in the alert text inside the JSON extra; PendingIntent matching
     * ignores extras, so the request codes are what tell the two apart.
     */
    private val remind30MinutesIntent = Intent(
        context,
        ParsePushReceiver::class.java
    ).apply {
        action = "com.parse.push.intent.RECEIVE"
        val pushData = mapOf("alert" to context.getString(R.string.txt_remind_ixtetia_tutorial_first_day_30_minutes))
        putExtra("com.parse.Data", Gson().toJson(pushData))
    }

    private val remind9PMIntent = Intent(
        context,
        ParsePushReceiver::class.java
    ).apply {
        action = "com.parse.push.intent.RECEIVE"
        val pushData = mapOf("alert" to context.getString(R.string.txt_remind_ixtetia_tutorial_first_day_9_pm))
        putExtra("com.parse.Data", Gson().toJson(pushData))
    }

    @Suppress("KotlinConstantConditions")
    private fun Int.withImmutableFlag(): Int {
        // FLAG_IMMUTABLE is added only above API 30, because Android 12 and later require an
        // explicit mutability flag.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            this or PendingIntent.FLAG_IMMUTABLE
        } else {
            this
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override suspend fun doWork(): Result {

        // A missing key reads as false, so a worker started without input takes the cancel path.
        val schedule = inputData.getBoolean(
            "extra_schedule_push_remind",
            false
        )
        // This is 21:00:00.000 today in the device's default time zone.
        val reminderTime = Calendar.getInstance()
            .apply {
                set(Calendar.HOUR_OF_DAY, 21)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            .timeInMillis

        val currentTime = Calendar.getInstance().timeInMillis
        // For example, a run at 22:10 finds 21:00 already past and returns success without
        // scheduling or cancelling anything.
        if (reminderTime < currentTime) {
            return Result.success()
        }

        if (schedule) {
            // 1. Schedule 30 minutes warning.
            val delay30Minutes = TimeUnit.MINUTES.toMillis(30)
            // For example, at 18:00 the check is 18:00 < 20:30, so the reminder fires at 18:30. At
            // 20:45 the check fails and only the 21:00 alarm is set.
            if (currentTime < reminderTime - delay30Minutes) {
                val remind30MinutesPendingIntent = PendingIntent.getBroadcast(
                    appContext(),
                    30,
                    remind30MinutesIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag()
                )

                // Set reminder 30 minutes
                val scheduleTime = Calendar.getInstance().timeInMillis + delay30Minutes
                // The fire time is counted from when the worker runs, not back from 21:00.
                scheduleAlarm(scheduleTime, remind30MinutesPendingIntent)
            }

            // 2. Schedule main reminder.
            val remind9PMPendingIntent = PendingIntent.getBroadcast(
                appContext(),
                9,
                remind9PMIntent,
                PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag()
            )

            // Set main reminder
            scheduleAlarm(reminderTime, remind9PMPendingIntent)
        } else {
            // Cancel reminders: 30 minutes + reminder time.
            PendingIntent.getBroadcast(
                appContext(),
                30,
                remind30MinutesIntent,
                PendingIntent.FLAG_NO_CREATE.withImmutableFlag()
            )?.also {
                // FLAG_NO_CREATE yields null when no matching PendingIntent exists, and in that
                // case nothing is cancelled.
                alarmManager().cancel(it)
            }

            // FLAG_UPDATE_CURRENT returns an existing match or creates one, so a cancel is issued
            // either way.
            PendingIntent.getBroadcast(
                appContext(),
                9,
                remind9PMIntent,
                PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag(),
            )?.also {
                alarmManager().cancel(it)
            }
        }

        return Result.success()
    }

    private fun scheduleAlarm(scheduleTime: Long, pendingIntent: PendingIntent) {
        // Above API 30 the alarm is inexact and only allowed while idle; on API 30 and below,
        // exact timing is requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            AlarmManagerCompat.setAndAllowWhileIdle(
                alarmManager(), AlarmManager.RTC_WAKEUP,
                scheduleTime, pendingIntent
            )
        } else {
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager(), AlarmManager.RTC_WAKEUP,
                scheduleTime, pendingIntent
            )
        }
    }

}
