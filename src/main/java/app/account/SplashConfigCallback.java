package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.SplashActivity;

/**
 * Receives the re-fetched current user on the splash screen: a fetched user goes on to the
 * remote-config startup check, a failed fetch routes straight away.
 */
public final class SplashConfigCallback implements GetCallback<ParseObject> {

    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseObject object, ParseException e) {
        if (e == null) {
            SplashActivity.runStartupCheck(activity);
        } else {
            activity.onUserFetchError(e);
        }
    }

}
