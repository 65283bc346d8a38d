/*
 * Holds the repository used by the delete account check, plus one click event source per settings
 * row. The fragment observes each source and opens the matching screen.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;
import app.repository.PhoneAuthRepository;

public final class SettingsViewModel  extends ViewModel {
    public final PhoneAuthRepository userRepository;
    public final ClickEventSource contactUsEvent = new ClickEventSource ();
    public final ClickEventSource termsOfServiceEvent = new ClickEventSource ();
    public final ClickEventSource commercialLawEvent = new ClickEventSource ();
    public final ClickEventSource privacyPolicyEvent = new ClickEventSource ();
    public final ClickEventSource deleteAccountEvent = new ClickEventSource ();

    public SettingsViewModel(PhoneAuthRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }
}
