/*
 * Shows a date picker dialog for a birthday, starting from a Date passed in the arguments bundle,
 * and reports the outcome to a LocationGuideListener. newInstance stores the date under "key_date"
 * and onCreate reads it back into the date field. The picker's change callback overwrites that
 * field, and OK sends the latest value back under the same key. The caller must assign the
 * listener; if it is null, both buttons only dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util2.AppUtils;

import java.util.Calendar;
import java.util.Date;

import jp.sybetix.app.android.R;

public class BirthdayDialogFragment extends DialogFragment {
    public Date date;
    public LocationGuideListener listener;

    /**
     * The Date travels in the arguments bundle so it survives fragment recreation. It must not be
     * null, because onCreateDialog passes it to Calendar.setTime, which dereferences it.
     */
    public static BirthdayDialogFragment newInstance(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("key_date", date);
        BirthdayDialogFragment fragment = new BirthdayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = (Date) getArguments().getSerializable("key_date");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.label_birthday));
        builder.setPositiveButton(R.string.common_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("key_date", date);
                    // The tag this fragment was shown with identifies the dialog to the listener,
                    // and true marks a confirmation.
                    listener.onConfirm(getTag(), true, args);
                }
                dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel reports onSkip without any date.
                if (listener != null) listener.onSkip(getTag());
                dismiss();
            }
        });

        // Splits the stored date into year, zero-based month and day because DatePicker.init takes
        // them separately. For example, a date in the third month gives month index 2.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.day_picker_layout, null);
        DatePicker datePicker = v.findViewById(R.id.date_picker);
        datePicker.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear,
                                      int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day, so the stored date carries the
                // present hour and minute rather than midnight.
                calendar.set(year, monthOfYear, dayOfMonth);
                calendar.getTime();
                date = calendar.getTime();
            }
        });
        // The latest selectable day is today minus 16 years. If today is day D of year Y, the
        // picker stops at day D of year Y−16.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -16);
        datePicker.setMaxDate(minDate.getTimeInMillis());
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onStart() {
        // AlertDialog buttons exist only once the dialog is shown, so they are styled here, and
        // getButton may return null before that point.
        super.onStart();
        if (getDialog() != null) {
            Button buttonOK = ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            if (buttonOK != null) {
                buttonOK.setTextColor(getResources().getColor(R.color.green_teal));
                buttonOK.setTextSize(14.0f);
                AppUtils.applyAppTypeface(buttonOK);
            }
            Button buttonCancel = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
            if(buttonCancel != null) {
                buttonCancel.setTextSize(14.0f);
            }
        }
    }
}
