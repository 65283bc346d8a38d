package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;

import app.dialog.LocationGuideListener;

/**
 * Scrolls the booking detail screen to the bottom when the dialog is closed.
 */
public class ScrollDialogListener implements LocationGuideListener {
    public final BookingDetailFragment owner;

    public ScrollDialogListener(BookingDetailFragment target) {
        this.owner = target;
    }

    /**
     * Both confirm and skip scroll to the end, so the screen moves whichever way the policy prompt
     * closes.
     */
    @Override
    public void onConfirm(String tag, boolean isAdd, Bundle b) {
        BookingDetailFragment.scrollToBottom(owner);
    }

    @Override
    public void onSkip(String tag) {
        BookingDetailFragment.scrollToBottom(owner);
    }
}
