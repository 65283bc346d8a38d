/*
 * Base class for alert-style dialog fragments: it restyles the stock buttons and message once the
 * dialog starts and forwards dismissal to an optional listener. onStart runs after the framework
 * has built and shown the dialog, so the buttons and message view it looks up exist by then. A
 * subclass whose dialog is not an AlertDialog gets no button styling, because each lookup falls
 * back to null. The views map is emptied in onDestroyView, so anything stored there lasts only as
 * long as the fragment's view.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.util2.AppUtils;

public abstract class BaseAlertDialogFragment extends AppCompatDialogFragment {

    /**
     * Optional and set by the caller; while it is null, dismissal is simply not reported.
     */
    public DismissListener dismissListener;

    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onDismiss(DialogInterface dialog) {

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The framework's dismissal handling runs before the listener is notified.
        super.onDismiss(dialog);
        DismissListener dismissListener = this.dismissListener;

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            AlertDialog dialog = (getDialog() instanceof AlertDialog) ? (AlertDialog) getDialog() : null;
            Button positiveButton = (dialog == null) ? null : dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.green_teal));
                positiveButton.setTextSize(14);
                AppUtils.applyAppTypeface(positiveButton);
            }
            dialog = getDialog() instanceof AlertDialog ? (AlertDialog) getDialog() : null;
            Button negativeButton = dialog == null ? null : dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextSize(14);
            }
            // The message view is looked up by the platform id android.R.id.message; a custom
            // layout without that id leaves it null and unstyled.
            TextView message = (getDialog() != null ? (TextView) getDialog().findViewById(android.R.id.message) : null);
            if (message  != null) {
                message.setTextSize(14);
                message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
        }
    }

    public void clearViews() {

        views.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
