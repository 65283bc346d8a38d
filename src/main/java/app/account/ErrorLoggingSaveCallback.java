package app.account;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * AppBaseActivity.saveInstallationUser: the installation save runs in
 * the background and a failure is only logged.
 */
public final class ErrorLoggingSaveCallback implements SaveCallback {

    public static final ErrorLoggingSaveCallback INSTANCE = new ErrorLoggingSaveCallback();

    @Override
    public final void done(ParseException e) {
        if (e != null) {
            Log.e("AppBaseActivity", "saving the installation user failed", e);
        }
    }
}
