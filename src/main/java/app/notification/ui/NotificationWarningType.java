/*
 * Selects which screen NotificationWarningFragment shows and how EnableNotificationBottomSheet
 * styles itself.
 */
package app.notification.ui;

public enum NotificationWarningType {
    ONBOARD,
    CUSTOMER_NO_NOTI_PERMISSION,
    CUSTOMER_DENIED_NOTI_PERMISSION,
    GUEST_NO_NOTI_PERMISSION,
    GUEST_DENIED_NOTI_PERMISSION,
    IXTETIA_NO_NOTI_PERMISSION,
    IXTETIA_DENIED_NOTI_PERMISSION
}
