/*
 * Dialog listener for an AddMenuFragment. Only a confirmed result acts, passing the fragment to
 * AddMenuFragment.finishScreen; skips and declines are ignored.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.fragment.AddMenuFragment;

import app.dialog.LocationGuideListener;

public class AddMenuDialogListener implements LocationGuideListener {
    public final AddMenuFragment fragment;

    public AddMenuDialogListener(AddMenuFragment addMenuFragment) {
        this.fragment = addMenuFragment;
    }

    @Override
    public void onSkip(String tag) {
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        if (confirmed) {
            AddMenuFragment.finishScreen(this.fragment);
        }
    }
}
