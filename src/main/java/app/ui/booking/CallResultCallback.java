/*
 * Forwards the outcome of a cloud function call, the result object and any ParseException, to the
 * email verification fragment's resend handler.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/** Passes a cloud function result to the fragment. */
public final class CallResultCallback implements FunctionCallback {
    public CallResultCallback(VerifyEmailFragment verifyEmailFragment) {
        this.owner = verifyEmailFragment;
    }

    public final VerifyEmailFragment owner;

    @Override
    public final void done(Object result, ParseException e) {
        owner.onResendEmailObjectResult(result, e);
    }

    /**
     * The Throwable overload goes to the shared default in DefaultFunctionCallbacks rather than
     * straight to the fragment.
     */
    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
