/*
 * Handles the reply of the profile email update call. Success refreshes the current user in the
 * background, with VerifyEmailCallback handling the fetch. Failure hides loading and turns two
 * known Parse error codes into short messages, sending any other code to showError.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.ProfileEditEmailFragment;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

public class ProfileEmailUpdateCallback implements FunctionCallback<ParseUser> {
    public final ProfileEditEmailFragment fragment;

    public ProfileEmailUpdateCallback(ProfileEditEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseUser object, ParseException e) {
        // Only the error decides the outcome; the returned user is ignored.
        handleEmailError(e);
    }

    public void handleEmailError(ParseException e) {
        if (e == null) {
            // Refresh the current user from the server
            ParseUser.getCurrentUser().fetchInBackground(new VerifyEmailCallback(this));
        } else {
            fragment.hideLoading();
            final int code = e.getCode();
            // Example: EMAIL_TAKEN shows email_taken_toast, while an unlisted code such as a
            // connection failure falls to showError.
            switch (code) {
                case ParseException.INVALID_EMAIL_ADDRESS:
                    fragment.showMessage(fragment.getString(R.string.invalid_email_toast));
                    break;
                case ParseException.EMAIL_TAKEN:
                    fragment.showMessage(fragment.getString(R.string.email_taken_toast));
                    break;
                default:
                    fragment.showError(e);
                    break;
            }
        }
    }
}
