/*
 * Moves UndoneIxtetiaCancelFragment to its history tab after the cancel dialog closes, reaching
 * the fragment through the IxtetiaCancelListener that owns this callback.
 */
package app.ui.booking;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

import jp.co.calralix.sybetix.fragment.UndoneIxtetiaCancelFragment;

/**
 * Callback for the cancel result in UndoneIxtetiaCancelFragment.
 */
public class UndoneIxtetiaCancelCallback implements LocationGuideListener {
    public final IxtetiaCancelListener owner;

    public UndoneIxtetiaCancelCallback(IxtetiaCancelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle result) {
        // A declined confirm stays put, while onSkip below always moves to the history tab.
        if (confirmed) {
            UndoneIxtetiaCancelFragment.moveToHistoryTab(owner.fragment);
        }
    }

    @Override
    public void onSkip(String tag) {
        UndoneIxtetiaCancelFragment.moveToHistoryTab(owner.fragment);
    }
}
