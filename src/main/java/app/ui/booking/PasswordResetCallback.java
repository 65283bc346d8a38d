/*
 * Reports the outcome of a Parse password-reset request to ResetPasswordFragment; e is null on
 * success, and the fragment decides what to show.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

public final class PasswordResetCallback implements RequestPasswordResetCallback {
    public final ResetPasswordFragment fragment;

    public PasswordResetCallback(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseException e) {
        fragment.onPasswordResetResult(e);
    }
}
