/*
 * Adapts a Parse cloud-function call: every done call passes the wrapped callback, the raw result
 * and any ParseException unchanged to CloudApi.parseAnnouncement.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class AnnouncementCallback implements FunctionCallback<Object> {
    public final FunctionCallback callback;

    public AnnouncementCallback(FunctionCallback functionCallback) {
        this.callback = functionCallback;
    }

    @Override // com.parse.FunctionCallback
    public final void done(Object result, ParseException parseException) {
        CloudApi.parseAnnouncement(this.callback, result, parseException);
    }
}
