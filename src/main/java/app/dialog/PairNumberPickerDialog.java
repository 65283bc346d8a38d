/*
 * Dialog with two side-by-side NumberPickers over string arrays. The title, arrays and start
 * indexes are read from the fragment arguments in onCreate and applied in onCreateDialog. OK
 * reports the chosen strings under leftValue and rightValue with a true flag, while Cancel reports
 * false with an empty Bundle. Both buttons then dismiss, and when listener is null they only
 * dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.sybetix.app.android.R;

import app.util2.ViewUtils;

public class PairNumberPickerDialog extends DialogFragment {

    public String[] valuesLeft;
    public String[] valuesRight;
    /**
     * Start indexes: [0] is for the left picker and [1] for the right, each an index into its own
     * array.
     */
    public int[] initValues;
    public String title;
    public LocationGuideListener listener;
    public NumberPicker leftPicker;
    public NumberPicker rightPicker;

    /**
     * The picker works on indexes 0..length-1 and shows the strings as labels, so {"1","2","3"}
     * gives range 0..2. The range is set before the displayed values so it matches the array
     * length.
     */
    public final void setupPicker(NumberPicker picker, String[] values, int initValue) {
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setValue(initValue);
        picker.setDisplayedValues(values);
        ViewUtils.setNumberPickerTextStyle(picker, Color.BLACK, 16);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be supplied before the fragment is created. They are re-read on every
        // creation, whereas listener is a plain field that a re-created instance no longer has.
        Bundle args = getArguments();
        title = args.getString("title");
        valuesLeft = args.getStringArray("valuesLeft");
        valuesRight = args.getStringArray("valuesRight");
        initValues = args.getIntArray("initValues");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(R.string.common_OK,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    Bundle data = new Bundle();
                    // Picker values are indexes, so the strings at those positions are what is
                    // returned.
                    data.putString("leftValue", valuesLeft[leftPicker.getValue()]);
                    data.putString("rightValue", valuesRight[rightPicker.getValue()]);
                    // getTag is the tag the dialog was shown with, which lets one listener tell
                    // several dialogs apart.
                    listener.onConfirm(getTag(), true, data);
                }
                dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onConfirm(getTag(), false, new Bundle());
                dismiss();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.fragment_pair_number_picker, null);
        leftPicker = (NumberPicker)view.findViewById(R.id.number_picker_left);
        rightPicker = (NumberPicker)view.findViewById(R.id.number_picker_right);
        setupPicker(leftPicker, valuesLeft, initValues[0]);
        setupPicker(rightPicker, valuesRight, initValues[1]);
        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }
}
