/*
 * Runs after the fetch that follows an email update. It hides the loading indicator on both paths.
 * On success it returns RESULT_OK, finishes the current activity and opens the email verification
 * screen; on failure it shows the error through the owning fragment.
 */
package app.ui.booking;

import android.app.Activity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.VerifyEmailActivity;

/**
 * Callback for the fetch that follows an email update.
 */
public class VerifyEmailCallback implements GetCallback<ParseObject> {
    public final ProfileEmailUpdateCallback owner;

    public VerifyEmailCallback(ProfileEmailUpdateCallback owner) { this.owner = owner; }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        // Hidden first so the indicator never stays up, whichever branch runs.
        owner.fragment.hideLoading();

        if (e == null) {
            // The result is set before finish so the calling activity receives RESULT_OK.
            owner.fragment.getActivity().setResult(Activity.RESULT_OK);
            owner.fragment.getActivity().finish();

            // Show the verification screen
            VerifyEmailActivity.start(owner.fragment.requireContext());
        } else {
            owner.fragment.showError(e);
        }
    }
}
