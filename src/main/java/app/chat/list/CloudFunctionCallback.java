/*
 * Passes each finished Parse cloud-function call's result and exception to
 * ChatListFragment.ignoreParseError; the private constructor makes the stateless INSTANCE the one
 * shared callback.
 */
package app.chat.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class CloudFunctionCallback implements FunctionCallback<Object> {
    public static final CloudFunctionCallback INSTANCE = new CloudFunctionCallback();

    private CloudFunctionCallback() {
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        ChatListFragment.ignoreParseError(result, parseException);
    }
}
