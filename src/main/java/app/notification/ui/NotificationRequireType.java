/*
 * Lists four kinds of notification requirement; their ordinals follow declaration order.
 */
package app.notification.ui;

public enum NotificationRequireType {
    CUSTOMER_REQUIRE_NOTIFICATION,
    IXTETIA_REQUIRE_NOTIFICATION,
    GUEST_REQUIRE_NOTIFICATION,
    BOARD_REQUIRE_NOTIFICATION
}
