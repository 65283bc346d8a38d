/*
 * Listens to the emergency-cancel completion dialog and sends the user to the reservation DONE
 * tab. It does so on every skip, but on confirm only when isEnableGps is true; a confirm with
 * false leaves the screen as it is.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class ReservationDoneCallback implements LocationGuideListener {

    public final EmergencyCancelFragment booking;

    public ReservationDoneCallback(EmergencyCancelFragment emergencyCancelFragment) {
        this.booking = emergencyCancelFragment;
    }

    @Override
    public void onConfirm(String tag, boolean isEnableGps, Bundle bundle) {
        if (isEnableGps) {
            EmergencyCancelFragment.navigateToReservationDone(booking);
        }
    }

    @Override
    public void onSkip(String tag) {
        EmergencyCancelFragment.navigateToReservationDone(booking);
    }
}
