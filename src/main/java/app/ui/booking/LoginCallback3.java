package app.ui.booking;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public final class LoginCallback3 implements LogInCallback {
    public final MemberRegisterFragment fragment;

    public LoginCallback3(MemberRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        // The logged-in user and error go to onUserResult unchanged.
        fragment.onUserResult(user, exception);
    }
}
