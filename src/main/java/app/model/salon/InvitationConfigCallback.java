/*
 * Receives the result of a background Parse config fetch and passes the config and any error on,
 * unchanged, to SalonInvitationFragment.applyConfig for the fragment it holds.
 */
package app.model.salon;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class InvitationConfigCallback implements ConfigCallback {
    public final SalonInvitationFragment fragment;

    public InvitationConfigCallback(SalonInvitationFragment salonInvitationFragment) {
        this.fragment = salonInvitationFragment;
    }

    @Override // com.parse.ConfigCallback
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        SalonInvitationFragment.applyConfig(this.fragment, parseConfig, parseException);
    }
}
