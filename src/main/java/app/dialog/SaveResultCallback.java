/*
 * Parse save callback that hands the outcome to UsernameDialog.onSaveDone: a ParseException on
 * failure, or null on success.
 */
package app.dialog;

import com.parse.ParseException;
import com.parse.SaveCallback;


public final class SaveResultCallback implements SaveCallback {
    public final UsernameDialog dialog;

    public SaveResultCallback(UsernameDialog usernameDialog) {
        this.dialog = usernameDialog;
    }

    @Override
    public final void done(ParseException parseException) {
        this.dialog.onSaveDone(parseException);
    }
}
