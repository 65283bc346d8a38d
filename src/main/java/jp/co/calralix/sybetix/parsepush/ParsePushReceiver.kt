/*
 * Handles Parse push broadcasts by sorting each payload into a notification kind, then showing it
 * through PushNotificationManager, posting EventBus events, or passing it back to the Parse base
 * receiver to show a standard notification. onPushReceive parses the "com.parse.Data" JSON.
 * Timeline payloads are checked against the logged-in user and dispatched by mention type. Other
 * payloads are dispatched by their category, type, url, pushType or alert keys. Before each
 * hand-off to the base receiver, the intent gets EXTRA_NOTIFICATION_TYPE and
 * EXTRA_NOTIFICATION_WRAPPER extras; getNotification reads them back to build the notification and
 * its tap and dismiss intents, and onPushOpen reads the wrapper to log an analytics event when a
 * notification is opened.
 */
package jp.co.calralix.sybetix.parsepush

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.util2.AnalyticsTracker
import app.booking.data.NotificationType
import app.booking.data.NotificationKind as NotificationType2
import app.booking.data.PushNotification
import app.booking.data.PushNotificationManager
import app.event.AccountSettingEventBus
import app.event.CartEventBus
import app.event.ProfileEventBus as NotificationEventBus
import app.event.PaymentEventBus
import app.event.RoutingEventBus
import app.event.SalonEventBus
import app.event.SearchEventBus
import app.notification2.ConfirmListener
import com.parse.ParsePushBroadcastReceiver
import com.parse.ParseUser
import com.shockwave.pdfium.R
import app.util.BindingAdapters
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.model.gson.LinkTo
import jp.co.calralix.sybetix.model.gson.NotifyParams
import jp.co.calralix.sybetix.model.gson.push.ParsePushContent
import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.Random

class ParsePushReceiver : ParsePushBroadcastReceiver() {
    /**
     * Copies the payload's optional "params" and "linkTo" objects onto the wrapper, stores the
     * type and wrapper as intent extras, and lets the base receiver show the notification. Each
     * parse has its own try, so a missing or malformed "params" still lets "linkTo" be read, and
     * neither failure stops the notification.
     */
    private fun forwardPush(context: Context?, intent: Intent, jsonObject: JSONObject, wrapper: PushNotification, type: NotificationType?) {
        try {
            // must post params as wrapper object too
            val params = jsonObject.getJSONObject("params")
            // If "params" is absent or malformed, the wrapper keeps whatever notifyParams it
            // already had.
            wrapper.notifyParams = Gson().fromJson(params.toString(), NotifyParams::class.java)
        } catch (e: Exception) {
            // cannot parse params
        }

        try {
            // must post linkTo as wrapper object too
            val linkTo = jsonObject.getJSONObject("linkTo")
            val linkToObj = Gson()
                .fromJson(linkTo.toString(), LinkTo::class.java)
            // linkTo is written into notifyParams before wrapper.linkTo, so an exception from the
            // first assignment skips the second one as well.
            wrapper.notifyParams.linkTo = linkToObj
            wrapper.linkTo = linkToObj
        } catch (e: Exception) {
            // cannot parse linkTo
        }
        // getNotification reads these two extras back. A null type makes the notification open
        // MainActivity instead of ParsePushActivity.
        intent.putExtra(
            "EXTRA_NOTIFICATION_TYPE",
            type
        )
        intent.putExtra("EXTRA_NOTIFICATION_WRAPPER", wrapper)
        // This calls the base implementation, not this class's override, so the payload is not
        // dispatched a second time.
        super.onPushReceive(context, intent)
    }

    /**
     * Builds the notification the base receiver posts. The type extra decides where a tap goes: a
     * NotificationType opens ParsePushActivity with the wrapper and the Parse OPEN broadcast
     * attached, and anything else opens MainActivity. A dismiss sends the Parse DELETE broadcast.
     */
    override fun getNotification(context: Context, intent: Intent): NotificationCompat.Builder? {
        val pushNotification =
            intent.getSerializableExtra("EXTRA_NOTIFICATION_WRAPPER") as PushNotification?
        val notificationTypeObj =
            intent.getSerializableExtra("EXTRA_NOTIFICATION_TYPE")
        // A missing extra, or one of another class, gives null here rather than a cast failure.
        val notificationType: NotificationType? =
            if (notificationTypeObj is NotificationType) {
                notificationTypeObj
            } else {
                null
            }
        // The extras hold the original Parse payload plus the two extras added before
        // super.onPushReceive, so both broadcasts below carry all of them.
        val pushData = intent.extras

        // random request codes keep each pending intent distinct
        val random = Random()
        // Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the extras of an earlier notification that is still shown.
        val requestCode = random.nextInt()
        val deleteCode = random.nextInt()
        val packageName = context.packageName

        // Both broadcasts are limited to this app's package. The OPEN broadcast is not sent here;
        // it travels inside launchIntent only when a type is present.
        val broadcastIntent = Intent("com.parse.push.intent.OPEN")
        broadcastIntent.putExtras(pushData)
        broadcastIntent.setPackage(packageName)

        val deleteIntent = Intent("com.parse.push.intent.DELETE")
        deleteIntent.putExtras(pushData)
        deleteIntent.setPackage(packageName)

        val launchIntent = if (notificationType != null) {
            Intent(context, ParsePushActivity::class.java)
                .putExtra("EXTRA_NOTIFICATION_TYPE", notificationType)
                .putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification)
                .putExtra("EXTRA_PARSE_BROADCAST_INTENT", broadcastIntent)
        } else {
            Intent(context, MainActivity::class.java)
        }
        var flag = 0
        // Adding these flag constants gives the same result as a bitwise OR because they are
        // separate bits. FLAG_IMMUTABLE is added only above API 30 (R), starting with Android 12,
        // which requires every PendingIntent to state its mutability.
        flag = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }


        // initialize pending intents with our extra data
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode,
            launchIntent,
            flag
        )
        val deleteIntentPending = PendingIntent.getBroadcast(
            context,
            deleteCode,
            deleteIntent,
            flag
        )
        val channelId: String
        // check Android API level
        channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create android channel
            val mChannel = NotificationChannel(
                "parse_push",
                "Push notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Creating the "parse_push" channel on every push is allowed: the system keeps one
            // channel per id and leaves the user's changes to it in place.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
            mChannel.id
        } else {
            "jp.sybetix.app.android"
        }
        // default notification builder
        val notificationBuilder = NotificationCompat.Builder(
            context,
            channelId
        )
            .setSmallIcon(jp.sybetix.app.android.R.drawable.ic_notification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(pushNotification?.alert ?: "")
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification?.alert ?: ""))
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntentPending)
        // The title is always the app_name string. A missing wrapper or alert gives empty body
        // text rather than failing.
        return notificationBuilder
    }

    /**
     * Runs when the base receiver delivers an OPEN broadcast; super is not called, so the base
     * class's own open handling does not run here. The same analytics event is logged in three
     * cases: LinkTo wrappers with one of the three SALONBOARD alert types, every ActivityLinkTo
     * wrapper, and any other wrapper that has a linkTo. A LinkTo wrapper with, for example, a
     * WAITING_DONE alert type logs nothing.
     */
    override fun onPushOpen(context: Context, intent: Intent) {
        val tracker = AnalyticsTracker.getInstance(context)
        val pushNotification =
            intent.getSerializableExtra("EXTRA_NOTIFICATION_WRAPPER") as PushNotification?
        if (pushNotification != null) {
            // The comparisons use the enums' toString(), so notificationTypeName must hold exactly
            // that string to match.
            if (pushNotification.notificationTypeName == NotificationType.LinkTo.toString()) {
                val alertType = pushNotification.alertType
                if (alertType == NotificationType2.SALONBOARD_INVITATION.toString() || alertType == NotificationType2.SALONBOARD_CANCEL_BOOKING_NO_FEE.toString() || alertType == NotificationType2.SALONBOARD_DONE_BOOKING.toString()) {
                    tracker.trackOpenActivity(
                        null,
                        "notification",
                        pushNotification.objectId
                    )
                }
            } else if (pushNotification.notificationTypeName == NotificationType.ActivityLinkTo.toString()) {
                tracker.trackOpenActivity(
                    null,
                    "notification",
                    pushNotification.objectId
                )
            } else {
                val getLocation: String? = pushNotification.linkTo?.location
                // uppercase() makes the location match regardless of case. A null location
                // compares unequal and falls through to the linkTo check.
                if (getLocation?.uppercase() == "DISCONNECTED_SALON") {
                    tracker.trackOpenActivity(
                        null,
                        "notification",
                        pushNotification.objectId
                    )
                } else if (pushNotification != null) {
                    if (pushNotification.linkTo != null) {
                        tracker.trackOpenActivity(
                            null,
                            "notification",
                            pushNotification.objectId
                        )
                    }
                }
            }
        }
    }

    /**
     * Only JSONException is caught. Other exceptions propagate out of this method.
     */
    override fun onPushReceive(context: Context?, intent: Intent) {
        // A missing "com.parse.Data" extra makes the JSONObject constructor throw JSONException,
        // which ends handling in the catch at the bottom.
        try {
            val pushData = JSONObject(intent.getStringExtra("com.parse.Data") ?: "")
            val pushContent = ParsePushContent(pushData)
            "Push received: $pushData"
            // Set app badge
            val strBadge = pushContent.badge
            if (strBadge != null) {
                val unreadBadgeCount = strBadge.toInt()
                // The launcher badge count is set through the application context, and
                // RoutingEventBus is posted whenever a badge is present, for timeline and
                // non-timeline pushes alike.
                ShortcutBadger.applyCount(
                    SybetixApplication.getAppContext(),
                    unreadBadgeCount
                )
                    org.greenrobot.eventbus.EventBus.getDefault().post(RoutingEventBus())
            }

            // timeline notifications
            val timeline = pushContent.timeline
            // A timeline payload shows something only when a user is logged in and is the
            // timeline's receiver. A push addressed to another account is dropped without a
            // notification or an event.
            if (timeline != null) {
                // Do not receive timeline push update if user has already logged out
                if (ParseUser.getCurrentUser() == null) {
                    return
                }
                val receiverId = pushContent.getTimelineReceiverId(timeline)

                // build push notification object
                val wrapper = PushNotification()
                wrapper.alert = pushContent.alert
                if (TextUtils.equals(
                        receiverId,
                        ParseUser.getCurrentUser().objectId
                    )
                ) {
                    // notificationTypeName keeps the raw mention string even when it matches no
                    // branch below. Such a push shows nothing but still reaches the tab event
                    // after the chain.
                    val type = pushContent.getTimelineMentionType(timeline)
                    val notificationType = NotificationType.orNull(type)
                    wrapper.notificationTypeName = type
                    wrapper.objectId = pushContent.getTimelineObjectId(timeline)
                    wrapper.imageUrl = pushContent.getTimelineImageUrl(timeline)
                    wrapper.alertType = pushContent.getTimelineAlertType(timeline)
                    wrapper.userRole = pushContent.getTimelineUserRole(timeline)
                    wrapper.userId = pushContent.getTimelineUserId(timeline)
                    // Each branch below ends in one of two ways. Either PushNotificationManager
                    // builds and shows the notification through loadImageAndNotify, or the intent
                    // gets its extras and super.onPushReceive makes the base receiver call
                    // getNotification.
                    if (notificationType === NotificationType.BookmarkPost || notificationType === NotificationType.TaggedUser) {
                        wrapper.postId = pushContent.getTimelinePostId(timeline)
                        PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                    } else if (notificationType === NotificationType.Following) {
                        PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                    } else if (notificationType === NotificationType.Booking ||
                        notificationType === NotificationType.BeforeTreatmentDayOneDay ||
                        notificationType === NotificationType.BeforeTreatment2H
                    ) {
                        // Booking and reminder types post SalonEventBus with the booking id before
                        // notifying. PaymentEventBus and SearchEventBus are extra signals sent
                        // only for the alert types listed below.
                        val bookingId = pushContent.getTimelineBookingId(timeline)
                        wrapper.bookingId = bookingId
                        org.greenrobot.eventbus.EventBus.getDefault().post(SalonEventBus(bookingId))
                        if (TextUtils.equals(
                                wrapper.alertType,
                                NotificationType2.WAITING_DONE.toString()
                            ) ||
                            TextUtils.equals(
                                wrapper.alertType,
                                NotificationType2.WAITING_DONE_REMINDER.toString()
                            ) ||
                            TextUtils.equals(
                                wrapper.alertType,
                                NotificationType2.SYBETIX_CANCELED.toString()
                            )
                        ) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(PaymentEventBus())
                        }
                        if (TextUtils.equals(
                                wrapper.alertType,
                                NotificationType2.DECLINED_RESERVATION.toString()
                            )
                        ) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(SearchEventBus())
                        }
                        PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                    } else if (notificationType === NotificationType.CardError) {
                        val bookingId = pushContent.getTimelineBookingId(timeline)
                        wrapper.bookingId = bookingId
                        PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        org.greenrobot.eventbus.EventBus.getDefault().post(SearchEventBus())
                    } else if (notificationType === NotificationType.Review) {
                        val bookingId = pushContent.getTimelineBookingId(timeline)
                        wrapper.bookingId = bookingId
                        // Review notifications appear only for customers. For other roles there is
                        // no CartEventBus and no notification, though the tab event is still
                        // posted.
                        if (BindingAdapters.isCustomer(ParseUser.getCurrentUser())) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(CartEventBus())
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.Reviewed) {
                        // Shown only when BindingAdapters.isIxtetia holds for the current user.
                        if (BindingAdapters.isIxtetia(ParseUser.getCurrentUser())) {
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.BookingPointAdded) {
                        // getInt throws JSONException if "point" is missing or not numeric. That
                        // ends the whole method in the catch, with no notification and no tab
                        // event.
                        wrapper.point = timeline.getInt("point")
                        intent.putExtra(
                            "EXTRA_NOTIFICATION_TYPE",
                            notificationType
                        )
                        intent.putExtra(
                            "EXTRA_NOTIFICATION_WRAPPER",
                            wrapper
                        )
                        super.onPushReceive(context, intent)
                    } else if (notificationType === NotificationType.BookingPointRankReward) {
                        // A missing "rankName" throws JSONException just as a missing "point" does
                        // above.
                        wrapper.rankName = timeline.getString("rankName")
                        intent.putExtra(
                            "EXTRA_NOTIFICATION_TYPE",
                            notificationType
                        )
                        intent.putExtra(
                            "EXTRA_NOTIFICATION_WRAPPER",
                            wrapper
                        )
                        super.onPushReceive(context, intent)
                    } else if (notificationType === NotificationType.IxtetiaReplyReview ||
                        notificationType === NotificationType.IxtetiaEditReplyReview
                    ) {
                        if (BindingAdapters.isCustomer(ParseUser.getCurrentUser())) {
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.ChangeBookingDate) {
                        if (BindingAdapters.isCustomer(ParseUser.getCurrentUser())) {
                            val bookingId = pushContent.getTimelineBookingId(timeline)
                            wrapper.bookingId = bookingId
                            org.greenrobot.eventbus.EventBus.getDefault().post(SalonEventBus(bookingId))
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.IxtetiaCanNotChangeDate) {
                        if (BindingAdapters.isCustomer(ParseUser.getCurrentUser())) {
                            val bookingId = pushContent.getTimelineBookingId(timeline)
                            wrapper.bookingId = bookingId
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.SalonBoardInvitation) {
                        if (BindingAdapters.isIxtetia(ParseUser.getCurrentUser())) {
                            // This needs timeline.params.url. If either level is missing, a
                            // JSONException aborts the push.
                            wrapper.url = timeline.getJSONObject("params").getString("url")
                            wrapper.alert = pushContent.alert
                            PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                        }
                    } else if (notificationType === NotificationType.BeforeDisableIxtetia || notificationType === NotificationType.AfterDisableIxtetia) {
                        PushNotificationManager.getInstance(context).loadImageAndNotify(wrapper)
                    } else if (notificationType === NotificationType.LinkTo) {
                        // This branch reads "linkTo" and "params" from the top-level payload, not
                        // from the timeline object. If either one is missing, the resulting
                        // JSONException means nothing is shown.
                        val linkToObj = Gson()
                            .fromJson(pushData.getJSONObject("linkTo").toString(), LinkTo::class.java)
                        wrapper.linkTo = linkToObj
                        val params = pushData.getJSONObject("params")
                        val notifyParams = Gson().fromJson(params.toString(), NotifyParams::class.java)
                        val alertType = pushContent.getTimelineAlertType(timeline)

                        // handling depends on the alert type
                        if (alertType == NotificationType2.SALONBOARD_INVITATION.toString()) {
                            wrapper.notifyParams = notifyParams
                            intent.putExtra(
                                "EXTRA_NOTIFICATION_TYPE",
                                notificationType
                            )
                            intent.putExtra(
                                "EXTRA_NOTIFICATION_WRAPPER",
                                wrapper
                            )
                            super.onPushReceive(context, intent)
                        } else {
                            if (alertType == NotificationType2.SALONBOARD_CANCEL_BOOKING_NO_FEE.toString() ||
                                alertType == NotificationType2.SALONBOARD_DONE_BOOKING.toString()
                            ) {
                                var param = notifyParams.bookingId
                                wrapper.bookingId = param
                                intent.putExtra(
                                    "EXTRA_NOTIFICATION_TYPE",
                                    notificationType
                                )
                                intent.putExtra(
                                    "EXTRA_NOTIFICATION_WRAPPER",
                                    wrapper
                                )
                                super.onPushReceive(context, intent)
                            } else {
                                val isConversion =
                                    alertType == NotificationType2.INVITED_FRIEND_DONE_FIRST_BK_REWARD.toString()
                                // For an ordinary alert, a "point" value combined with a non-empty
                                // location and isBookingPointAdded relabels the wrapper as
                                // BookingPointAdded, and the notification is shown either way. For
                                // example, params {"point": 50} with a set location flagged
                                // isBookingPointAdded gives wrapper.point = 50.
                                if (!isConversion) {
                                    if (params.has("point")) {
                                        var param = params.getInt(
                                            "point"
                                        )
                                        if (!TextUtils.isEmpty(linkToObj.location) && linkToObj.isBookingPointAdded) {
                                            wrapper.point = param
                                            wrapper.notificationTypeName =
                                                NotificationType.BookingPointAdded.toString()
                                        }
                                    }
                                    PushNotificationManager.getInstance(context)
                                        .loadImageAndNotify(wrapper)
                                } else {
                                    // invited friend's first booking reward
                                    if (params.has("point")) {
                                        var param = params.getInt(
                                            "point"
                                        )
                                        // An invitation reward is shown only when these point
                                        // conditions hold, and then through the base receiver
                                        // typed as BookingPointAdded. Without them nothing is
                                        // shown.
                                        if (!TextUtils.isEmpty(linkToObj.location) && linkToObj.isBookingPointAdded) {
                                            wrapper.point = param
                                            wrapper.notificationTypeName =
                                                NotificationType.BookingPointAdded.toString()
                                            intent.putExtra(
                                                "EXTRA_NOTIFICATION_TYPE",
                                                NotificationType.BookingPointAdded
                                            )
                                            intent.putExtra(
                                                "EXTRA_NOTIFICATION_WRAPPER",
                                                wrapper
                                            )
                                            super.onPushReceive(context, intent)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (notificationType === NotificationType.PostLinkTo || notificationType === NotificationType.ActivityLinkTo) {
                        // forwardPush reads "params" and "linkTo" under its own try blocks, so if
                        // they are missing the wrapper fields stay unset instead of the push being
                        // aborted.
                        forwardPush(context, intent, pushData, wrapper, notificationType)
                    } else if (notificationType === NotificationType.XXXLinkTo) {
                        forwardPush(context, intent, pushData, wrapper, notificationType)
                    } else if (notificationType === NotificationType.RemindCompleteSettings ||
                        notificationType === NotificationType.RemindCompleteSettings10xPoint
                    ) {
                        // A missing linkTo is replaced by an empty LinkTo. Only the wrapper extra
                        // is set, so getNotification finds no type and the notification opens
                        // MainActivity.
                        if (pushData.has("linkTo")) {
                            wrapper.linkTo = Gson().fromJson(
                                pushData.getJSONObject("linkTo").toString(),
                                LinkTo::class.java
                            )
                        } else {
                            wrapper.linkTo = LinkTo()
                        }
                        intent.putExtra("EXTRA_NOTIFICATION_WRAPPER", wrapper)
                        super.onPushReceive(context, intent)
                    }
                    // bookings tab unless the notification is a like, follow or tag
                    val tabEvent = NotificationEventBus()
                    // The tab event is posted after any branch that did not throw, including
                    // role-filtered branches that showed nothing. A wrapper relabelled to
                    // BookingPointAdded selects BOOKING.
                    if (!TextUtils.equals(wrapper.notificationTypeName, "LIKE") &&
                        !TextUtils.equals(wrapper.notificationTypeName, "FOLLOWING") &&
                        !TextUtils.equals(wrapper.notificationTypeName, "TAGGED_USER")
                    ) {
                        tabEvent.value = "BOOKING"
                    } else {
                        tabEvent.value = ""
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(tabEvent)
                }
            } else {
                // non-timeline notifications
                var notificationType: NotificationType? = null
                // Without a "category" key the type stays null. Handling then checks the keys
                // type, url, pushType and alert in that order, then falls back to the reminder
                // check, and the first key present decides the route.
                if (pushData.has("category")) {
                    notificationType = NotificationType.orNull(pushData.getString("category"))
                }
                // A fresh wrapper carrying only the alert text is passed in, so forwardPush fills
                // linkTo and params from the payload.
                if (notificationType === NotificationType.XXXLinkTo || notificationType === NotificationType.PostLinkTo) {
                    // must decode the wrapper object before forwarding this push!
                    forwardPush(context, intent, pushData, PushNotification().apply { alert = pushContent.alert }, notificationType)
                } else {
                    // A "type" key claims the payload even when it is neither DirectMessage nor
                    // joined by "alert". Such a payload shows nothing, and url and pushType are
                    // never checked.
                    if (pushData.has("type")) {
                        val type2 = pushData.getString("type")

                        if (TextUtils.equals(
                                type2,
                                "DirectMessage"
                            )
                        ) {
                            // Do not receive push update if user has already logged out
                            if (ParseUser.getCurrentUser() == null) {
                                return
                            }
                            // getString throws JSONException if receiver_id or sender_id is
                            // missing, so a malformed message is dropped.
                            val receiverId = pushData.getString("receiver_id")
                            val appTag = pushData.getString("sender_id")
                            val alert = pushContent.alert
                            if (TextUtils.equals(
                                    ParseUser.getCurrentUser().objectId,
                                    receiverId
                                )
                            ) {
                                val isInForeground = SybetixApplication.isFirstLaunch
                                // A message whose sender_id equals SybetixApplication.appTag shows
                                // no notification and sends no event.
                                if (!TextUtils.equals(
                                        appTag,
                                        SybetixApplication.appTag
                                    )
                                ) {
                                    PushNotificationManager.getInstance(context)
                                        .showMessageNotification(receiverId, appTag, alert)
                                    org.greenrobot.eventbus.EventBus.getDefault().post(AccountSettingEventBus())
                                }
                            }
                        } else if (pushData.has("alert")) {
                            // build push notification object
                            val wrapper = PushNotification()
                            wrapper.alert = pushContent.alert
                            PushNotificationManager.getInstance(context)
                                .loadImageAndNotify(wrapper)
                        }
                    } else if (pushData.has("url")) {
                        // build push notification object
                        val wrapper = PushNotification()
                        val url = pushData.getString("url")
                        wrapper.url = url
                        wrapper.alert = pushContent.alert
                        PushNotificationManager.getInstance(context)
                            .loadImageAndNotify(wrapper)
                    } else if (pushData.has("pushType")) {
                        // build push notification object
                        val wrapper = PushNotification()
                        // A pushType payload must also carry a "linkTo" object, or a JSONException
                        // ends handling with nothing shown.
                        val linkToObj = Gson().fromJson(
                            pushData.getJSONObject("linkTo").toString(),
                            LinkTo::class.java
                        )
                        wrapper.linkTo = linkToObj
                        wrapper.notificationTypeName = pushData.getString("pushType")
                        when {
                            // The when arms are checked top to bottom, so a DISCONNECTED_SALON
                            // location takes priority over any pushType value.
                            linkToObj.location?.uppercase() == "DISCONNECTED_SALON" -> {
                                wrapper.alert = pushContent.alert
                                // on disconnected salon event
                                val isFirstLaunch = SybetixApplication.instance
                                    .isAppInForeground() && !SybetixApplication.instance
                                    .isAppInBackground()
                                // In the foreground a titled error dialog on the current activity
                                // replaces the notification. If no user is logged in or there is
                                // no current activity, nothing is shown at all.
                                if (isFirstLaunch) {
                                    val getContext = SybetixApplication.getAppContext()
                                    val currentUser = ParseUser.getCurrentUser()
                                    if (currentUser != null) {
                                        val title =
                                            getContext.getString(jp.sybetix.app.android.R.string.text_disconnect_ixtetia_title)
                                        val confirmTitle =
                                            getContext.getString(jp.sybetix.app.android.R.string.text_disconnect_ixtetia_note)
                                        val currentActivity = SybetixApplication.instance
                                            .currentActivity
                                        if (currentActivity != null) {
                                            currentActivity.showTitledError(
                                                title,
                                                confirmTitle,
                                                ConfirmListener(
                                                    getContext,
                                                    currentActivity
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // received disconnected salon but app in background
                                    if (SybetixApplication.instance.isAppInBackground()) {
                                        // In the background the isInitialized flag is set before
                                        // the base receiver shows the notification. No type extra
                                        // is added, so getNotification makes a tap open
                                        // MainActivity.
                                        SybetixApplication.instance.isInitialized = true
                                    }
                                    // show the notification
                                    intent.putExtra(
                                        "EXTRA_NOTIFICATION_WRAPPER",
                                        wrapper
                                    )
                                    super.onPushReceive(context, intent)

                                }
                            }
                            TextUtils.equals(
                                pushData.getString("pushType"),
                                NotificationType.Announcement.toString()
                            ) -> {
                                // Announcement pushes carry "alert" as an object whose "title"
                                // becomes the text, and they must also include "announcementId".
                                // If either is missing, a JSONException stops the push.
                                val annoucementObj =
                                    pushData.getJSONObject("alert")
                                wrapper.alert = annoucementObj.getString("title")
                                wrapper.announcementId =
                                    pushData.getString("announcementId")
                                // show announcement push
                                PushNotificationManager.getInstance(context)
                                    .loadImageAndNotify(wrapper)
                            }
                            TextUtils.equals(
                                pushData.getString("pushType"),
                                NotificationType.RemindSettingSchedule.toString()
                            ) -> {
                                // show reminder push
                                wrapper.alert = pushContent.alert
                                PushNotificationManager.getInstance(context)
                                    .loadImageAndNotify(wrapper)
                            }
                            else -> {
                                // show other push types
                                PushNotificationManager.getInstance(context)
                                    .loadImageAndNotify(wrapper)
                            }
                        }
                    } else if (pushData.has("alert")) {
                        // build push notification object
                        val wrapper = PushNotification()
                        // This is always routed through the base receiver with the type LinkTo, so
                        // a tap opens ParsePushActivity with this wrapper. A missing linkTo is
                        // replaced by an empty LinkTo.
                        wrapper.alert = pushContent.alert
                        if (pushData.has("linkTo")) {
                            val linkToObj = Gson().fromJson(
                                pushData.getJSONObject("linkTo").toString(),
                                LinkTo::class.java
                            )
                            wrapper.linkTo = linkToObj
                        } else {
                            wrapper.linkTo = LinkTo()
                        }
                        intent.putExtra(
                            "EXTRA_NOTIFICATION_TYPE",
                            NotificationType.LinkTo
                        )
                        intent.putExtra("EXTRA_NOTIFICATION_WRAPPER", wrapper)
                        super.onPushReceive(context, intent)
                    } else {
                        // The reminder fallback needs a context for PushNotificationManager. The
                        // type name comes from the payload key "EXTRA_NOTIFICATION_TYPE", and only
                        // the two booking-flow reminder types produce a notification; any other
                        // value, or an absent key, does nothing.
                        if (context == null) {
                            return
                        }

                        // booking flow reminders
                        val params = pushData.optString("EXTRA_NOTIFICATION_TYPE", "")
                        val reminderType = NotificationType.orNull(params)
                        when (reminderType) {
                            NotificationType.RemindCustomerBookingFlow30Minutes,
                            NotificationType.RemindCustomerBookingFlow1Hour -> {
                                PushNotificationManager.getInstance(context)
                                    .showBookingFlowReminder(
                                        context,
                                        reminderType
                                    )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            "Push message json exception: ${e.message}"
        }
    }

    companion object {
        private val TAG = ParsePushReceiver::class.java.simpleName
    }
}
