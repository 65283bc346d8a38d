/*
 * Passes the exception from a Parse log-out, unchanged, to TutorialActivity.onLogOutFailed. The
 * only state it keeps is the activity reference.
 */
package app.account;

import com.parse.LogOutCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.TutorialActivity;

public final class TutorialLogoutCallback implements LogOutCallback {
    public final TutorialActivity activity;

    public TutorialLogoutCallback(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void done(ParseException parseException) {
        this.activity.onLogOutFailed(parseException);
    }
}
