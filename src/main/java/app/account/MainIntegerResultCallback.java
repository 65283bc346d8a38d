/*
 * Forwards the Integer result of a Parse cloud function, with any ParseException, to
 * MainActivity's onCustomerBookingCount on the activity captured at construction.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainIntegerResultCallback implements FunctionCallback<Integer> {

    public final MainActivity activity;

    public MainIntegerResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Integer result, ParseException e) {
        activity.onCustomerBookingCount((Integer) result, e);
    }

}
