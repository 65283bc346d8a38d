/*
 * Forwards the outcome of a Parse save to FillInfoFbUserDialog.onEmailChecked, where a null
 * exception means the save succeeded.
 */
package app.dialog;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ParseSaveCallbackAdapter implements SaveCallback {
    public final FillInfoFbUserDialog handler;

    public ParseSaveCallbackAdapter(FillInfoFbUserDialog fillInfoFbUserDialog) {
        this.handler = fillInfoFbUserDialog;
    }

    @Override
    public final void done(ParseException parseException) {
        this.handler.onEmailChecked(parseException);
    }
}
