/*
 * Shows a plain list of strings passed through the arguments bundle and reports the tapped index
 * to a LocationGuideListener under "position". newInstance stores the list, onCreate reads it
 * back, and onCreateDialog turns it into the array that AlertDialog uses for its item rows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class ListDialogFragment extends DialogFragment {
    public ArrayList<String> items;
    public LocationGuideListener listener;

    public static ListDialogFragment newInstance(ArrayList<String> items) {
        ListDialogFragment fragment = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = (ArrayList<String>) getArguments().getSerializable("items");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The index matches the position in items; for example, tapping the second entry sends
        // position 1. With no listener set, nothing is reported and this handler does not call
        // dismiss.
        builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    Bundle args = new Bundle();
                    args.putInt("position", i);
                    listener.onConfirm(getTag(), true, args);
                    dismiss();
                }
            }
        });
        return builder.create();
    }
}
