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
    public final void done(Object obj, ParseException e) {
        owner.onResendEmailObjectResult(obj, e);
    }

    @Override
    public void done(Object obj, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, obj, throwable);
    }
}
