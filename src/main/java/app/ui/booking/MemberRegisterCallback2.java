/*
 * Carries a registration form's first name, last name, email and password through a Parse cloud
 * function call. It then passes them, the result cast to Boolean and any error to
 * MemberRegisterFragment.onInviteCodeChecked.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public final class MemberRegisterCallback2 implements FunctionCallback {
    public final MemberRegisterFragment fragment;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String password;


    public MemberRegisterCallback2(MemberRegisterFragment fragment,
                            String firstName, String lastName,
                            String email, String password) {
        this.fragment = fragment;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // The cast expects a Boolean or null result; any other type throws ClassCastException.
        fragment.onInviteCodeChecked(firstName, lastName, email, password, (Boolean) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
