/*
 * Handles the logout confirmation on the customer page. A confirm with the flag set and a
 * logged-in Parse user starts a background logout; skip does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

import app.booking.data.PushNotificationManager;
import app.dialog.LocationGuideListener;

public class LogoutActionCallback implements LocationGuideListener {

    public final CustomerPageFragment fragment;

    public LogoutActionCallback(CustomerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean isEnableGps, Bundle bundle) {
        // User select logout
        if (isEnableGps && ParseUser.getCurrentUser() != null) {
            // The completion hides loading whether or not e is set. It then cancels all
            // notifications, removes the user from the installation and calls onLogout, with a
            // cast that assumes the host activity is MainActivity.
            fragment.showLoading();
            ParseUser.logOutInBackground(new LogOutCallback() {
                @Override
                public void done(ParseException e) {
                    fragment.hideLoading();
                    PushNotificationManager.getInstance(fragment.getContext()).notificationManager.cancelAll();
                    CustomerPageFragment.removeUserFromInstallation(fragment);
                    ((MainActivity) fragment.getActivity()).onLogout();
                }
            });
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
