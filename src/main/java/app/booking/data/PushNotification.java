package app.booking.data;

import java.io.Serializable;

import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.NotifyParams;

/**
 * One received push, built by ParsePushReceiver from the push JSON and passed as the
 * "EXTRA_NOTIFICATION_WRAPPER" extra to PushNotificationManager and ParsePushActivity.
 * notificationTypeName is the raw mention/push type; alertType is the action of a LinkTo push.
 */
public class PushNotification implements Serializable {

    public String alert;

    public String alertType;

    public String announcementId;

    public String bookingId;

    public String imageUrl;

    public LinkTo linkTo;

    public String notificationTypeName;

    public NotifyParams notifyParams;

    public String objectId;

    public Integer point;

    public String postId;

    public String rankName;

    public String url;

    public String userId;

    public String userRole;
}
