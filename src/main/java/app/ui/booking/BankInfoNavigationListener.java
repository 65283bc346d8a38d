/*
 * Opens the bank info screen from the booking info fragment, but only when the dialog is confirmed
 * with its check set. A skip does nothing.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import jp.co.calralix.sybetix.activity.BankInfoActivity;

import app.dialog.LocationGuideListener;

public class BankInfoNavigationListener implements LocationGuideListener {
    public final BookingInfoFragment2 host;

    public BankInfoNavigationListener(BookingInfoFragment2 host) {
        this.host = host;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        // An unchecked confirm leaves the host screen as it is.
        if (checked) {
            host.startActivity(new Intent(host.getContext(), BankInfoActivity.class));
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
