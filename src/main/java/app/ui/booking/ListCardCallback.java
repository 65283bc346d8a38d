package app.ui.booking;

import android.os.Bundle;

import app.booking.data.CreditCard2;
import app.dialog.LocationGuideListener;
import jp.co.calralix.sybetix.fragment.ListCardFragment;

/**
 * Listener of the delete-card confirmation of ListCardFragment: a confirmed dialog deletes the
 * card; cancelling or skipping leaves it.
 */
public class ListCardCallback implements LocationGuideListener {
    public final ListCardFragment fragment;
    public final CreditCard2 card;

    public ListCardCallback(ListCardFragment fragment, CreditCard2 card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle data) {
        if (confirmed) {
            ListCardFragment.deleteCard(fragment, card.id);
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
