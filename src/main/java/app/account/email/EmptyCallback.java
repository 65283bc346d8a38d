package app.account.email;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Stateless shared callback. Both done overloads pass the reply to
 * ChangeEmailSheet.onVerifyResult, which discards it.
 */
public final class EmptyCallback implements FunctionCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public final void done(Object obj, Throwable th) {
        ChangeEmailSheet.onVerifyResult(obj, (ParseException) th);
    }

    @Override
    public final void done(Object obj, ParseException e) {
        ChangeEmailSheet.onVerifyResult(obj, e);
    }
}
