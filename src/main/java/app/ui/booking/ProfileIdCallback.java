/*
 * Forwards a Parse function result, cast to String, and its exception to the captured
 * VerifyEmailFragment's onResendEmailResult.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ProfileIdCallback implements FunctionCallback {
    public final VerifyEmailFragment target;

    public ProfileIdCallback(VerifyEmailFragment target) {
        this.target = target;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        target.onResendEmailResult((String) result, parseException);
    }

    /**
     * The Throwable overload delegates to the shared DefaultFunctionCallbacks helper.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
