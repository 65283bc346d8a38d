/*
 * Answers the location-guide dialog shown by ChangeBookingCalendarFragment. A confirm with
 * isEnableGps true relaunches MainActivity over a cleared stack. Any other confirm undoes the
 * chosen time slot. Skip does nothing.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.ChangeBookingCalendarFragment;
import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;

public class BookingActionCallback implements LocationGuideListener {

    public final ChangeBookingCalendarFragment fragment;

    public BookingActionCallback(ChangeBookingCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean isEnableGps, Bundle bundle) {
        // Open current app
        if (isEnableGps) {
            Intent intent = new Intent(fragment.getMainActivity(), MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity and drops the screens above it instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
            // Cancel Select time action
        } else {
            // -1 marks no row as selected; notifyDataSetChanged redraws every row so the old
            // highlight disappears, then the next button and time label return to the no-time
            // state.
            fragment.getTimeAdapter().selectedPosition = -1;
            fragment.getTimeAdapter().notifyDataSetChanged();
            fragment.selectedSlot = null;
            fragment.getTvNext().setEnabled(false);
            fragment.getTvTime().setText(R.string.select_a_time);
        }
    }

    @Override
    public void onSkip(String tag) {
        // Ignore for this case
    }
}
