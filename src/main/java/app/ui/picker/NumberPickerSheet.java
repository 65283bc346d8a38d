/*
 * Base bottom sheet that shows the subclass's strings in a NumberPicker with cancel and done
 * actions. setupDialog builds the content from getTitleResId, getItems and selectedIndex, so
 * callers set selectedIndex and valueChangeListener before the dialog is set up. Cancel only
 * dismisses; done reports the picker's current index to valueChangeListener, if set, and then
 * dismisses.
 */
package app.ui.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.databinding.ViewIds;

public abstract class NumberPickerSheet extends BottomSheetDialogFragment {
    /**
     * Index into getItems shown first; since wrapping is off, NumberPicker clamps a value outside
     * 0 to size minus one to the nearest bound.
     */
    public int selectedIndex;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public NumberPicker.OnValueChangeListener valueChangeListener;

    public abstract int getTitleResId();

    public abstract ArrayList<String> getItems();

    public static final void onCancelClick(NumberPickerSheet sheet, View it) {
        sheet.dismissAllowingStateLoss();
    }

    public static final void onDoneClick(NumberPickerSheet sheet, NumberPicker picker, View it) {
        if (sheet.valueChangeListener != null) {
            NumberPicker.OnValueChangeListener onValueChangeListener = sheet.valueChangeListener;
            NumberPicker view = picker;
            int value = picker.getValue();
            int value2 = picker.getValue();
            // Old and new value are both the current index, so choosing the third option calls the
            // listener with (picker, 2, 2).
            onValueChangeListener.onValueChange(view, value, value2);
        }
        sheet.dismissAllowingStateLoss();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        ArrayList<String> list = getItems();
        View inflate = View.inflate(getContext(), R.layout.dialog_number_picker, null);
        NumberPicker numPicker = (NumberPicker) inflate.findViewById(app.databinding.ViewIds.numberPicker);
        ((TextView) inflate.findViewById(ViewIds.titlelTxt)).setText(getTitleResId());
        ((TextView) inflate.findViewById(ViewIds.cancelTxt)).setOnClickListener((view) -> onCancelClick(this, view));
        ((TextView) inflate.findViewById(ViewIds.doneTxt)).setOnClickListener((view) -> onDoneClick(this, numPicker, view));
        // Without wrapping, scrolling stops at the first and last options.
        numPicker.setWrapSelectorWheel(false);
        numPicker.setMinValue(0);
        // An empty list gives -1, which NumberPicker rejects with IllegalArgumentException, so
        // getItems must return at least one item.
        numPicker.setMaxValue(list.size() - 1);
        String[] options = new String[list.size()];
        list.toArray(options);
        // The array is sized from the same list as the max value, so it covers every index from 0
        // to max.
        numPicker.setDisplayedValues(options);
        numPicker.setValue(selectedIndex);
        dialog.setContentView(inflate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
