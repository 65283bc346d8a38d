/*
 * Dialog listener that opens the system details-settings screen for this app, where the user can
 * grant the camera permission.
 */
package app.card.veritrans;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.dialog.LocationGuideListener;

/**
 * Opens the app's settings screen when the camera permission dialog is confirmed.
 */
public final class SettingsRedirectListener implements LocationGuideListener {
    public final AddCardVeritransFragment fragment;

    public SettingsRedirectListener(AddCardVeritransFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean isSkipped, Bundle result) {
        // Settings open only when onConfirm reports isSkipped as true; when it is false, and in
        // onSkip, nothing happens.
        if (isSkipped) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Activity activity = fragment.getActivity();
            // The package URI limits the settings screen to this app; getActivity must be non-null
            // here, which holds while the fragment is attached.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
