package jp.co.calralix.sybetix.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import app.booking.data.NotificationType
import app.booking.data.PushNotificationManager

/**
 * Booking-flow reminder, run as the unique work "remind_booking_flow_worker".
 *
 * With "extra_schedule_push_remind" = true it queues, under the same unique name, a reminder 30
 * minutes later and another one hour later; each of those runs shows its reminder through
 * PushNotificationManager.showBookingFlowReminder. With false it queues nothing: the REPLACE its
 * caller enqueued it with has already dropped any pending reminder.
 */
class RemindBookingFlowWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val type = inputData.getString(EXTRA_NOTIFICATION_TYPE)
        if (type != null) {
            PushNotificationManager.getInstance(applicationContext)
                .showBookingFlowReminder(applicationContext, NotificationType.orNull(type)!!)
            return Result.success()
        }
        if (inputData.getBoolean("extra_schedule_push_remind", false)) {
            // The second reminder starts after the first one ran, so its delay is the remaining
            // 30 minutes.
            val remind30Minutes = reminderRequest(NotificationType.RemindCustomerBookingFlow30Minutes)
            val remind1Hour = reminderRequest(NotificationType.RemindCustomerBookingFlow1Hour)
            // APPEND_OR_REPLACE queues behind this running work instead of cancelling it; a later
            // REPLACE under the same name (app resumed, reminder disabled) drops both.
            WorkManager.getInstance(applicationContext)
                .beginUniqueWork(UNIQUE_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, remind30Minutes)
                .then(remind1Hour)
                .enqueue()
        }
        return Result.success()
    }

    private fun reminderRequest(type: NotificationType): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(RemindBookingFlowWorker::class.java)
            .setInitialDelay(30, TimeUnit.MINUTES)
            .setInputData(workDataOf(EXTRA_NOTIFICATION_TYPE to type.name))
            .build()

    companion object {
        const val UNIQUE_NAME = "remind_booking_flow_worker"
        const val EXTRA_NOTIFICATION_TYPE = "extra_notification_type"
    }
}
