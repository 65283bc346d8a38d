/*
 * OK/cancel dialog whose title and message come from the fragment arguments. onCreate reads them,
 * onCreateDialog puts them in an inflated body and wires both buttons to the listener, and onStart
 * recolors the OK button once the dialog exists. A cancel by back key or outside touch reports a
 * skip rather than a choice.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.sybetix.app.android.R;

public class ConfirmDialog extends DialogFragment {

    public String message;
    public String title;
    /**
     * Optional and not kept in the arguments, so a recreated fragment has no listener until one is
     * set again.
     */
    public LocationGuideListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so a bundle holding these keys must be set before
        // the dialog is created.
        message = getArguments().getString("key_message");
        title = getArguments().getString("key_title");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel reports the class name, while the buttons report the fragment tag.
        if (listener != null) listener.onSkip(ConfirmDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.common_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // OK reports true and cancel reports false, each with the fragment tag so one
                // listener can tell several dialogs apart.
                if (listener != null) listener.onConfirm(getTag(), true, null);
                ConfirmDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (listener != null) listener.onConfirm(getTag(), false, null);
                ConfirmDialog.this.dismiss();
            }
        });

        final View body = LayoutInflater.from(getContext()).inflate(R.layout.fragment_undo_dialog_fragment, null, false);
        // The dimension is applied as left and right padding of the body only.
        int padding = (int) getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_16dp);
        ((android.widget.EditText) body.findViewById(R.id.et_message)).setText(message);
        ((android.widget.EditText) body.findViewById(R.id.et_message)).clearFocus();
        ((android.widget.EditText) body.findViewById(R.id.et_message)).setFocusable(false);
        ((android.widget.TextView) body.findViewById(R.id.tv_title)).setText(title);
        builder.setView(body, padding, 0, padding, 0);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        //override color of positive button after dialog show
        if (getDialog() != null) {
            Button positiveButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            // getButton returns null until the dialog's views exist, hence the check.
            if (positiveButton != null)
                positiveButton.setTextColor(getResources().getColor(R.color.red));
        }
    }
}
