/*
 * Completes a profile save. It reaches the EditProfileFragment through the
 * ProfileSaveContinuation's fragment field, hides the loading state, then either shows the save
 * error or calls finishWithResult.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;

public class EditProfileSaveCallback implements SaveCallback {
    public final ProfileSaveContinuation listener;

    public EditProfileSaveCallback(ProfileSaveContinuation profileSaveContinuation) {
        this.listener = profileSaveContinuation;
    }

    @Override
    public void done(ParseException parseException) {
        // Loading is hidden before the branch, so it is cleared on both success and failure. A
        // non-null exception is shown and finishWithResult is not called.
        this.listener.fragment.hideLoading();
        if (parseException != null) {
            this.listener.fragment.showError(parseException);
        } else {
            EditProfileFragment.finishWithResult(this.listener.fragment);
        }
    }
}
