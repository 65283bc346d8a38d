/*
 * Stateless Parse function callback, shared through its single instance. It hands each result and
 * exception to MemberRegisterFragment.logParseError and does nothing else. The Throwable overload
 * goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public final class MemberRegisterCallback implements FunctionCallback {
    public static final MemberRegisterCallback instance = new MemberRegisterCallback();

    private MemberRegisterCallback() {
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        MemberRegisterFragment.logParseError(result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
