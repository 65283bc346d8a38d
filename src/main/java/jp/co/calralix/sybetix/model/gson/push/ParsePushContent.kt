/*
 * Reads fields from a push payload held as a JSONObject. The properties read the top-level alert,
 * badge and timeline entries again on each access. The getTimeline methods read string fields from
 * a timeline object that the caller passes in. Missing keys give empty strings rather than nulls.
 */
package jp.co.calralix.sybetix.model.gson.push

import java.io.Serializable

import org.json.JSONObject

/**
 * Parse プッシュ通知の内容をパースするモデル
 */
class ParsePushContent(val content: JSONObject) : Serializable {

    val alert: String
        get() = content.optString(KEY_ALERT)

    /**
     * optInt falls back to -1 when badge is missing or not numeric, and any negative result
     * becomes null, so 3 stays 3 while -1 or an absent badge gives null.
     */
    val badge: Int?
        get() = content.optInt(KEY_BADGE, -1).let { if (it >= 0) it else null }

    val timeline: JSONObject?
        get() = content.optJSONObject(KEY_TIMELINE)

    /**
     * Each getter reads from its argument, not from content, so a null from timeline must be
     * handled before calling.
     */
    fun getTimelineObjectId(timeline: JSONObject) = timeline.optString(KEY_OBJECT_ID)

    fun getTimelineReceiverId(timeline: JSONObject) = timeline.optString(KEY_RECEIVER_ID)

    fun getTimelineAlertType(timeline: JSONObject) = timeline.optString(KEY_ALERT_TYPE)

    fun getTimelineUserId(timeline: JSONObject) = timeline.optString(KEY_USER_ID)

    fun getTimelinePostId(timeline: JSONObject) = timeline.optString(KEY_POST_ID)

    fun getTimelineBookingId(timeline: JSONObject) = timeline.optString(KEY_BOOKING_ID)

    fun getTimelineImageUrl(timeline: JSONObject) = timeline.optString(KEY_IMAGE_URL)

    fun getTimelineMentionType(timeline: JSONObject) = timeline.optString(KEY_MENTION_TYPE)

    fun getTimelineUserRole(timeline: JSONObject) = timeline.optString(KEY_ROLE_USER)

    companion object {
        const val KEY_ALERT = "alert"

        const val KEY_TIMELINE = "timeline"

        const val KEY_ALERT_TYPE = "alertType"

        const val KEY_BADGE = "badge"

        const val KEY_OBJECT_ID = "objectId"

        const val KEY_RECEIVER_ID = "receiverId"

        const val KEY_USER_ID = "userId"

        const val KEY_POST_ID = "postId"

        const val KEY_BOOKING_ID = "bookingId"

        const val KEY_IMAGE_URL = "imageUrl"

        const val KEY_MENTION_TYPE = "mentionType"

        const val KEY_ROLE_USER = "roleUser"
    }
}
