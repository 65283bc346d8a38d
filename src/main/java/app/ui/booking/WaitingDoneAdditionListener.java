/*
 * Confirm-dialog listener that applies an additional price and caption to a
 * WaitingDoneDetailFragment's booking and redraws its menu layout. Skipping does nothing.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.View;

import jp.co.calralix.sybetix.fragment.WaitingDoneDetailFragment;

import app.dialog.LocationGuideListener;

public class WaitingDoneAdditionListener implements LocationGuideListener {

    public final WaitingDoneDetailFragment fragment;

    public WaitingDoneAdditionListener(WaitingDoneDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String action, boolean confirm, Bundle valueBundle) {
        if (confirm) {
            // Both values come from the dialog's bundle. The price string is stored as entered and
            // also parsed to an int for the booking, so it must be a plain integer: "1500" becomes
            // 1500, while non-numeric or null text throws NumberFormatException.
            fragment.priceAddition = valueBundle.getString("key_price_addition");
            fragment.caption = valueBundle.getString("key_caption");
            fragment.mTvAdditionPriceHint.setVisibility(View.GONE);
            fragment.booking.setAdditionalPrice(Integer.parseInt(fragment.priceAddition));
            fragment.booking.setMemoAdditionalPrice(fragment.caption);
            // The menu layout is rebound after both setters, so it shows the updated price and
            // memo.
            fragment.mMenuBookingLayout.bind(fragment.booking, true);
        }
    }

    @Override
    public void onSkip(String action) {
    }

}
