package app.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.dialog.ConfirmDialogFragment;
import jp.sybetix.app.android.R;

/**
 * Asks before direct booking (SoldaDex) is turned off while it is on (SettingSoldaDexFragment).
 * A yes/no ConfirmDialogFragment with the disable-direct-booking message: callback hears
 * onConfirm(tag, true|false, bundle) for the buttons and onSkip(tag) for a cancel.
 */
public class DisableSoldaDexDialog extends ConfirmDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created with no arguments; the message is set on first creation and kept on recreation.
        if (getArguments() == null) {
            setArguments(ConfirmDialogFragment.newInstance(null,
                    getString(R.string.message_dialog_confirm_disable_direct_booking), true).requireArguments());
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
