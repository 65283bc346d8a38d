/*
 * Forwards a Parse cloud-function result and error to FirebaseMessagePushService.onFunctionDone,
 * together with the tag given at construction.
 */
package app.push;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.service.FirebaseMessagePushService;

public final class PushCallback implements FunctionCallback<Object> {
    public final String tag;

    public PushCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public final void done(Object result, ParseException exception) {
        FirebaseMessagePushService.onFunctionDone(tag, result, exception);
    }
}
