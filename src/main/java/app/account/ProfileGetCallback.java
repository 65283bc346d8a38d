/*
 * Passes the fetched ParseObject and any exception from a Parse get request, unchanged, to
 * MainActivity.onUserFetched, so the activity handles both outcomes in one place.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class ProfileGetCallback implements GetCallback<ParseObject> {
    public final MainActivity activity;

    public ProfileGetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        this.activity.onUserFetched(parseObject, parseException);
    }
}
