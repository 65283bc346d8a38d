/*
 * Routes each choice from a LoginChoiceDialog to a screen started from the given activity. Both
 * registration choices open AddEmailActivity with request code 300 and differ only in the boolean
 * flag. Login opens NewLoginActivity for a result with request code 200, and cancelling only
 * notifies the optional dismiss listener.
 */
package app.account;

import android.content.Intent;

import app.dialog.DismissListener;
import app.dialog.LoginChoiceDialog;

import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;

public class EmailPromptListener implements LoginChoiceDialog.LoginChoiceListener {

    public final AppBaseActivity activity;
    public final DismissListener dismissListener;

    public EmailPromptListener(AppBaseActivity activity, DismissListener dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCancelled() {
        // The dismiss listener is optional and receives null instead of a dialog.
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void onRegisterIxtetia() {
        AddEmailActivity.startFromActivity(activity, true, 300);
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(activity.getApplicationContext(), NewLoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task instead of stacking
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onRegisterAccount() {
        AddEmailActivity.startFromActivity(activity, false, 300);
    }
}
