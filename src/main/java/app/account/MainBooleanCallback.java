/*
 * Forwards the Boolean result of a Parse cloud function, with any ParseException, to
 * onIxtetiaCheckResult on the MainActivity captured at construction.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainBooleanCallback implements FunctionCallback<Boolean> {

    public final MainActivity activity;

    public MainBooleanCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        activity.onIxtetiaCheckResult((Boolean) result, e);
    }

}
