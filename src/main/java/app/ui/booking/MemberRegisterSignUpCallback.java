/*
 * Passes a Parse sign-up outcome to MemberRegisterFragment.onSignUpResult; by Parse convention the
 * exception is null when sign-up succeeded.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SignUpCallback;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public final class MemberRegisterSignUpCallback
        implements SignUpCallback {
    public final MemberRegisterFragment fragment;

    public MemberRegisterSignUpCallback(MemberRegisterFragment $outer) {
        this.fragment = $outer;
    }

    @Override
    public final void done(ParseException e) {
        this.fragment.onSignUpResult(e);
    }
}
