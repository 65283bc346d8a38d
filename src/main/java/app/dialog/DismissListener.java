/*
 * Callback through which BaseAlertDialogFragment reports that its dialog was dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

public interface DismissListener {

    void onDismiss(DialogInterface dialog);
}
