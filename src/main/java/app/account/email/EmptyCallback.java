/*
 * Stateless singleton that receives Parse cloud-function results for ChangeEmailSheet; both done
 * overloads forward to ChangeEmailSheet.onVerifyResult unchanged.
 */
package app.account.email;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class EmptyCallback implements FunctionCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        ChangeEmailSheet.onVerifyResult(result, (ParseException) throwable);
    }

    @Override
    public final void done(Object result, ParseException e) {
        ChangeEmailSheet.onVerifyResult(result, e);
    }
}
