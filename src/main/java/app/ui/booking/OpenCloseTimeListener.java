/*
 * Writes the open and close times picked in a range time picker into a WeekdayModel and refreshes
 * the given view's text from the model.
 */
package app.ui.booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.calralix.sybetix.model.gson.WeekdayModel;

import app.dialog.RangeTimePickerDialogFragment;

/**
 * Open close time change listener
 */
public final class OpenCloseTimeListener implements RangeTimePickerDialogFragment.Listener {
    public final WeekdayModel model;
    public final View view;

    public OpenCloseTimeListener(WeekdayModel model, View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void onRangeSelected(@NonNull String leftValue, @NonNull String rightValue) {
        // Set new open/close time here.
        model.setOpenTime(leftValue);
        model.setCloseTime(rightValue);
        // Only a TextView is updated; with any other view the model changes but nothing on screen
        // does.
        if(view instanceof TextView){
            ((TextView) view).setText(model.getOpenCloseTime());
        }
    }

    @Override
    public void onCancel() {

    }
}
