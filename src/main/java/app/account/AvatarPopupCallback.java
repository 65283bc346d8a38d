/*
 * Handles both outcomes of a UsernameDialog by switching off the avatar-update pop-up preference
 * for the current Parse user, which is keyed by that user's object id. On success it also notifies
 * event-bus subscribers.
 */
package app.account;

import com.parse.ParseUser;

import app.booking.data.PlaceholderModel;
import app.dialog.UsernameDialog;
import app.util2.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class AvatarPopupCallback implements UsernameDialog.Listener {
    public AvatarPopupCallback(AppBaseActivity appBaseActivity) {
    }

    @Override
    public void onCancelled() {
        StringBuilder sb = new StringBuilder();
        sb.append("setting_show_pop_up_update_avatar_");
        // A Parse user must be logged in here, or getObjectId is called on null and throws.
        sb.append(ParseUser.getCurrentUser().getObjectId());
        AppPreferences.putBoolean2(sb.toString(), false);
    }

    @Override
    public void onSuccess() {
        // Unlike cancel, success also posts a PlaceholderModel on the event bus before clearing the
        // same flag.
        EventBus.getDefault().post(new PlaceholderModel());
        AppPreferences.putBoolean2("setting_show_pop_up_update_avatar_" + ParseUser.getCurrentUser().getObjectId(), false);
    }
}
