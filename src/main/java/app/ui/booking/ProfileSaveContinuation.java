/*
 * Bolts continuation that runs when a profile-check task finishes and decides what the
 * EditProfileFragment does next. A true Boolean result saves the pending profile, or finishes the
 * screen at once when there is none. A HashMap result is joined into one message from its values.
 * A task that did not complete or carries an error hides loading and shows that error.
 */
package app.ui.booking;

import com.parse.ParseObject;
import bolts.Continuation;
import bolts.Task;

import java.util.HashMap;
import java.util.Set;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;
import app.parse.model.Profile;
import app.util2.AppUtils;

public class ProfileSaveContinuation implements Continuation {
    public final EditProfileFragment fragment;
    public final Profile pendingObject;

    public ProfileSaveContinuation(EditProfileFragment editProfileFragment, Profile profile) {
        this.fragment = editProfileFragment;
        this.pendingObject = profile;
    }

    @Override
    public Object then(Task task) {
        // A task that is incomplete or carries any error goes to the final else branch, whatever
        // its result.
        if (task.isCompleted() && task.getError() == null) {
            if (task.getResult() instanceof Boolean) {
                if (((Boolean) task.getResult()).booleanValue()) {
                    ParseObject profile = this.pendingObject;
                    // With nothing to save, the screen closes without a save round-trip.
                    if (profile == null) {
                        this.fragment.hideLoading();
                        EditProfileFragment.finishWithResult(this.fragment);
                        return null;
                    }
                    // The method returns right after starting the background save and does not
                    // hide loading here. EditProfileSaveCallback receives this continuation.
                    profile.saveInBackground(new EditProfileSaveCallback(this));
                    return null;
                }
                this.fragment.hideLoading();
                this.fragment.showError(task.getError());
            } else {
                if (task.getResult() instanceof HashMap) {
                    this.fragment.hideLoading();
                    HashMap hashMap = (HashMap) task.getResult();
                    String message = "";
                    for (String key : (Set<String>) hashMap.keySet()) {
                        String tag = EditProfileFragment.TAG;
                        String value = (String) hashMap.get(key);
                        // Each map value becomes one line ending in a newline. HashMap order is
                        // unspecified, so values a and b can give "a\nb\n" or "b\na\n".
                        message = message + (String) hashMap.get(key) + "\n";
                    }
                    // Server messages come in English; swap in localized texts otherwise.
                    if (!AppUtils.isEnglishLocale()) {
                        // Each replace only matches its exact English text. Any difference in
                        // wording or spacing from the server leaves that line untranslated.
                        message = message.replace("User name already exists.", this.fragment.getString(R.string.username_taken_toast)).replace("Maximum 30 characters . Alphabet, numbers ,  underbar(_), and period(.) are allowed to use.", this.fragment.getString(R.string.username_validation)).replace("Account already exists for this email address.", this.fragment.getString(R.string.email_taken)).replace("Type your email address.  (eg. -----@---.com)", this.fragment.getString(R.string.invalid_email));
                    }
                    this.fragment.showMessage(message);
                    return null;
                }
                return null;
            }
        } else {
            this.fragment.hideLoading();
            this.fragment.showError(task.getError());
        }
        return null;
    }
}
