/*
 * Passes a Parse save result, null on success or the ParseException, to
 * EditProfileFragment2.onAvatarSaved together with the owning fragment.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveCallbackAdapter2 implements SaveCallback {
    public final EditProfileFragment2 owner;

    public SaveCallbackAdapter2(EditProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void done(ParseException e) {
        EditProfileFragment2.onAvatarSaved(owner, e);
    }
}
