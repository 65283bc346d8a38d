package app.account;

import com.parse.LogOutCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.SplashActivity;

/**
 * After a PENDING user was logged out on the splash screen, routes to the next screen whatever
 * the log-out result.
 */
public final class SplashLogOutCallback implements LogOutCallback {

    public final SplashActivity activity;

    public SplashLogOutCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        activity.routeToNextScreen();
    }

}
