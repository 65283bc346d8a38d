/*
 * Cloud-function callback that passes the uncast result, any ParseException and the stored dialog
 * to the static SettingDialog.onPersonalMessageSaved. The Throwable overload delegates to
 * DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultCallback implements FunctionCallback {
    public final SettingDialog dialog;

    public ResultCallback(SettingDialog settingDialog) {
        this.dialog = settingDialog;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        SettingDialog.onPersonalMessageSaved(this.dialog, result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
