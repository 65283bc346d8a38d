/*
 * Two callbacks that the notification screens and the dialog call from their click handlers.
 */
package app.notification.ui;

public interface NotificationActionListener {
    void onCancel();

    void onConfirm();
}
