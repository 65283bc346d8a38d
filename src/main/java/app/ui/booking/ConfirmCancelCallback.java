/*
 * Listens to the message that CancelWithChargeListener shows after a charged cancellation. A skip
 * or a checked confirm opens the history tab of that listener's fragment, and an unchecked confirm
 * does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.UndoneNovisitFragment;

import app.dialog.LocationGuideListener;

public class ConfirmCancelCallback implements LocationGuideListener {
    public final CancelWithChargeListener owner;

    public ConfirmCancelCallback(CancelWithChargeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        if (checked) {
            UndoneNovisitFragment.openHistoryTab(owner.fragment);
        }
    }

    @Override
    public void onSkip(String tag) {
        UndoneNovisitFragment.openHistoryTab(owner.fragment);
    }
}
