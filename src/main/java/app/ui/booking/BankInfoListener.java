/*
 * Holds a reference to the booking info fragment as a cancel-selection dialog listener.
 */
package app.ui.booking;

import app.dialog.CancelSelectionDialog;

public class BankInfoListener implements CancelSelectionDialog.CancelSelectionListener {
    public final BookingInfoFragment2 host;

    public BankInfoListener(BookingInfoFragment2 host) {
        this.host = host;
    }
}
