/*
 * Notification kinds, each bound to the wire string that toString and equalsName use. orNull maps
 * a string back to a kind by exact match on that string and falls back to XXXLinkTo for any other
 * string ending in the LinkTo text. isLinkTo tests only that suffix.
 */
package app.booking.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum NotificationType {
    Comment("COMMENT"),
    BookmarkPost("BOOKMARK_POST"),
    Review("REVIEW"),
    Reviewed("REVIEWED"),
    Following("FOLLOWING"),
    Unfollow("UNFOLLOW"),
    Booking("BOOKING"),
    CardError("CARD_ERROR"),
    IxtetiaReplyReview("IXTETIA_REPLY_REVIEW"),
    IxtetiaEditReplyReview("IXTETIA_EDIT_REPLY_REVIEW"),
    TaggedUser("TAGGED_USER"),
    ChangeBookingDate("CHANGE_BOOKING_DATE"),
    BookingPointAdded("BOOKING_POINT_ADDED"),
    BookingPointRankReward("BOOKING_POINT_RANK_REWARD"),
    IxtetiaCanNotChangeDate("IXTETIA_CAN_NOT_CHANGE_DATE"),
    /**
     * 1日前リマインド
     */
    BeforeTreatmentDayOneDay("BEFORE_TREATMENT_DAY_ONE_DAY"),

    /**
     * 2時間前リマインド
     */
    BeforeTreatment2H("BEFORE_TREATMENT"),

    SalonBoardInvitation("SALONBOARD_INVITATION"),

    CheckedTransfer("CHECKED_TRANSFER"),

    /**
     * ネイリスト削除前
     */

    BeforeDisableIxtetia("BEFORE_DISABLE_IXTETIA"),
    /**
     * ネイリスト削除後
     */
    AfterDisableIxtetia("AFTER_DISABLE_IXTETIA"),
    Announcement("ANNOUNCEMENT"),
    LinkTo("LINKTO"),
    ActivityLinkTo("ACTIVITY_LINKTO"),
    /**
     * Its own text does not end in "LINKTO" and endsWith is case-sensitive, so isLinkTo is false
     * for it, while orNull still gives this kind to unmatched strings with that suffix.
     */
    XXXLinkTo("XXXLinkto"),
    PostLinkTo("POST_LINKTO"),
    RemindSettingSchedule("REMIND_SETTING_SCHEDULE"),
    Notification("NOTIFICATION"),
    RemindCompleteSettings("REMIND_COMPLETE_SETTINGS"),
    RemindCompleteSettings10xPoint("REMIND_COMPLETE_SETTINGS_10X_POINT"),
    RemindCustomerBookingFlow30Minutes("LOCAL_REMIND_CUSTOMER_BOOKING_FLOW_30_MINUTES"),
    RemindCustomerBookingFlow1Hour("LOCAL_REMIND_CUSTOMER_BOOKING_FLOW_1_HOUR");

    /**
     * Null gives false. Any string ending in "LINKTO" counts, so ACTIVITY_LINKTO and POST_LINKTO
     * are true as well.
     */
    public static boolean isLinkTo(@Nullable String rawValue) {
        if (rawValue == null) {
            return false;
        } else {
            return rawValue.endsWith(LinkTo.toString());
        }
    }

    @Nullable
    public static NotificationType orNull(@Nullable String value) {
        if (value == null) {
            return null;
        }

        // Exact match comes first, so POST_LINKTO keeps its own kind; "FOO_LINKTO" matches nothing
        // and becomes XXXLinkTo, and "foo" gives null.
        for (NotificationType notificationType : NotificationType.values()) {
            if (notificationType.toString().equals(value)) {
                return notificationType;
            }
        }

        if (value.endsWith(LinkTo.toString())) {
            return NotificationType.XXXLinkTo;
        }

        return null;
    }

    /**
     * Holds the wire value, not the Java constant name: name() still returns BeforeTreatment2H
     * while this field holds BEFORE_TREATMENT.
     */
    public final String name;

    NotificationType(String value) {
        name = value;
    }

    /**
     * Case-sensitive compare against the wire value; a null argument gives false.
     */
    public boolean equalsName(String value) {
        return name.equals(value);
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
