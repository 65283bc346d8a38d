/*
 * Adapts a Parse cloud-function call: every done call passes the wrapped callback, the raw result
 * and any ParseException unchanged to CloudApi.parseFollowList.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FollowListCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public FollowListCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseFollowList(this.callback, result, parseException);
    }
}
