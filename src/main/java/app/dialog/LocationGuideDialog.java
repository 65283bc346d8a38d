/*
 * Alert dialog explaining location setup, with a bold address line and one OK button that reports
 * confirmation to an optional LocationGuideListener. The caller sets the listener field; while it
 * is null, OK just dismisses. onStart resizes the positive button, because AlertDialog creates its
 * buttons only once the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.sybetix.app.android.R;

public class LocationGuideDialog extends DialogFragment {

    public LocationGuideListener listener;

    @Override
    public void onCancel(DialogInterface dialog) {

        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_location_ixtetia, null, false);

        TextView privateAddress = (TextView) view.findViewById(R.id.tv_address_ixtetia_private);
        privateAddress.setTypeface(null, Typeface.BOLD);

        builder.setView(view);
        builder.setPositiveButton(getString(R.string.common_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (listener != null) {
                    // Confirmation carries the fragment's tag, true and no extra data.
                    listener.onConfirm(getTag(), true, null);
                }
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onStart() {

        super.onStart();

        if (getDialog() != null) {
            // The cast relies on onCreateDialog returning an AlertDialog.
            Button button = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);

            if (button  != null) {
                button.setTextSize(14);
            }
        }
    }
}
