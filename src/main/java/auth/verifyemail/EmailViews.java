package auth.verifyemail;

import android.widget.TextView;

/**
 * The views of the verify-email screen that VerifyEmailFragment wires up; each layout variant
 * returns its own views.
 */
public interface EmailViews {
    TextView getResendEmailText();

    TextView getOpenMailAppText();

    TextView getEditEmailText();

    TextView getCheckVerifyText();

    TextView getContinueAsGuestText();

    TextView getCurrentEmailText();
}
