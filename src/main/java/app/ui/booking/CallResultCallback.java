package app.ui.booking;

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
}
