/*
 * Handles the reply of the email update call. Success starts a background refresh of the current
 * user, and EmailSavedCallback handles its result. Failure hides loading and maps two known Parse
 * error codes to short messages.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.EditEmailFragment;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

public class EditEmailCallback implements FunctionCallback<ParseUser> {
    public final EditEmailFragment fragment;

    public EditEmailCallback(EditEmailFragment fragment) {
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
            ParseUser.getCurrentUser().fetchInBackground(new EmailSavedCallback(this));
        } else {
            fragment.hideLoading();
            int code = e.getCode();
            // Example: INVALID_EMAIL_ADDRESS shows invalid_email_toast, EMAIL_TAKEN shows
            // email_taken_toast, and any other code goes to showError.
            if (code != ParseException.INVALID_EMAIL_ADDRESS) {
                if (code != ParseException.EMAIL_TAKEN) {
                    fragment.showError(e);
                } else {
                    fragment.showMessage(fragment.getString(R.string.email_taken_toast));
                }
            } else {
                fragment.showMessage(fragment.getString(R.string.invalid_email_toast));
            }
        }
    }
}
