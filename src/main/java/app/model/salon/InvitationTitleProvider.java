/*
 * Builds the title shown while waiting for a salon invitation by formatting a string resource with
 * the current Parse user's username, packaged as a no-argument Kotlin function so a lazy value can
 * run it.
 */
package app.model.salon;

import com.parse.ParseUser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public final class InvitationTitleProvider extends Lambda implements Function0 {
    public static final InvitationTitleProvider instance = new InvitationTitleProvider();

    public InvitationTitleProvider() {
        // Arity 0, matching Function0's invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        final var context = SybetixApplication.getAppContext();
        final var u = ParseUser.getCurrentUser();
        final var name = u.getUsername();
        return context.getString(R.string.format_wait_salon_invitation_ixtetia_user_name, name);
    }
}
