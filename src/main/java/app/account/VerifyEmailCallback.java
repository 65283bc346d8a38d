/*
 * Completes a Parse object fetch by passing the object and any exception to the activity's
 * onEmailCheckDone. It also passes the reloadOnDone and notifyOnDone flags fixed at creation, so
 * one handler can serve requests that differ only in those flags.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.VerifyEmailActivity;

public final class VerifyEmailCallback implements GetCallback<ParseObject> {

    public final VerifyEmailActivity activity;
    public final boolean reloadOnDone;
    public final boolean notifyOnDone;

    public VerifyEmailCallback(VerifyEmailActivity activity, boolean reloadOnDone, boolean notifyOnDone) {
        this.activity = activity;
        this.reloadOnDone = reloadOnDone;
        this.notifyOnDone = notifyOnDone;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        activity.onEmailCheckDone(reloadOnDone, notifyOnDone, parseObject, e);
    }

}
