package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.SplashActivity;

/**
 * Result of the VerifyEmail cloud function started from a dynamic link: passes the session token
 * (or error) with the link's username to SplashActivity.onEmailVerified.
 */
public final class SplashStringCallback implements FunctionCallback<Object> {

    public final SplashActivity activity;
    public final String username;

    public SplashStringCallback(SplashActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void done(Object sessionToken, ParseException e) {
        activity.onEmailVerified(username, sessionToken, e);
    }

}
