/*
 * Passes the ParseObject from a Parse fetch, with any ParseException, to VerifyEmailActivity's
 * onRefreshDone. Unlike VerifyEmailCallback, it carries no flags.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.VerifyEmailActivity;

public final class VerifyEmailObjectCallback implements GetCallback<ParseObject> {

    public final VerifyEmailActivity activity;

    public VerifyEmailObjectCallback(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        activity.onRefreshDone(parseObject, e);
    }

}
