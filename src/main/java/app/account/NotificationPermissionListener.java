package app.account;

import android.os.Build;

import app.notification.ui.NotificationActionListener;

/**
 * AppBaseActivity's listener of the onboarding notification dialog. Confirming asks
 * for POST_NOTIFICATIONS (request code 1001, recorded by onRequestPermissionsResult), or opens the
 * notification settings below API 33. Cancelling does nothing more; the dialog closes itself.
 */
public final class NotificationPermissionListener implements NotificationActionListener {

    public final AppBaseActivity activity;

    public NotificationPermissionListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            AppBaseActivity.openNotificationSettings(activity);
        } else {
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
    }

    @Override
    public void onCancel() {
    }
}
