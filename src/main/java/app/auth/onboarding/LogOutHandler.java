/*
 * Receives the end of a background Parse logout and passes the fragment and any error to
 * OnboardingFragment.onLoggedOut, which ignores the error and opens MainActivity.
 */
package app.auth.onboarding;

import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogOutHandler implements LogOutCallback {
    public final OnboardingFragment owner;

    @Override
    public final void done(ParseException e) {
        OnboardingFragment.onLoggedOut(this.owner, e);
    }

    public LogOutHandler(OnboardingFragment onboardingFragment) {
        this.owner = onboardingFragment;
    }
}
