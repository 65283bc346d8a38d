/*
 * Keeps a timestamp across a Parse cloud function call. It then passes the timestamp, the Boolean
 * result and any exception to the static MainActivity.saveSessionRenewTime.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainUpdateCallback implements FunctionCallback<Boolean> {

    public final long timestamp;

    public MainUpdateCallback(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void done(Boolean result, ParseException e) {
        MainActivity.saveSessionRenewTime(timestamp, (Boolean) result, e);
    }

}
