package app.booking.data;

/**
 * Names of the third-party auth providers as they appear as keys of a Parse user's authData.
 * AppBaseActivity.needsPhoneVerification checks "firebase".
 */
public final class AuthProvider {
    public static final String FIREBASE = "firebase";

    private AuthProvider() {
    }
}
