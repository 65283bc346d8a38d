/*
 * Dialog listener for EmergencyCancelFragment. An accepted confirm or a skip moves on to the
 * treatment-done screen. A declined confirm does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

public class SheetResultListener implements LocationGuideListener {
    public final EmergencyCancelFragment host;

    public SheetResultListener(EmergencyCancelFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirm(String tag, boolean accepted, Bundle args) {
        if (accepted) {
            EmergencyCancelFragment.navigateToTreatmentDone(host);
        }
    }

    @Override
    public void onSkip(String tag) {
        // Skipping is treated the same as accepting.
        EmergencyCancelFragment.navigateToTreatmentDone(host);
    }
}
