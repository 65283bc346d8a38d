/*
 * Confirmation listener for paying with a saved card. When the dialog ends with isAgree true, it
 * calls BookingDetailFragment.submitCardPayment with the id of the card given at construction.
 * Disagreeing or skipping does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;

import app.dialog.LocationGuideListener;
import app.booking.data.CreditCard2;

public class DialogConfirmListener implements LocationGuideListener {
    public final BookingDetailFragment fragment;
    public final CreditCard2 item;

    public DialogConfirmListener(BookingDetailFragment fragment, CreditCard2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onConfirm(String tag, boolean isAgree, Bundle extra) {
        if (isAgree) {
            BookingDetailFragment.submitCardPayment(fragment, item.id);
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
