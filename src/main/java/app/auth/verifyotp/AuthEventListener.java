/*
 * Closes the verify-OTP screen however the LocationGuideListener dialog ends: confirm and skip
 * both call dismissScreen and ignore the tag, admin flag and bundle.
 */
package app.auth.verifyotp;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public final class AuthEventListener implements LocationGuideListener{

    public final VerifyOtpBaseFragment screen;

    public AuthEventListener(VerifyOtpBaseFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirm(String stringTag, boolean isAdmin, Bundle params) {
        screen.dismissScreen();
    }

    @Override
    public void onSkip(String stringTag) {
        screen.dismissScreen();
    }
}
