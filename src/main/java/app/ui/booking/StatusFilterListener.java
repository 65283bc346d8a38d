/*
 * Maps the choice made in a status picker dialog to the treatment-done fragment's status filter
 * and reloads its list when the filter changes.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;

import jp.co.calralix.sybetix.fragment.IxtetiaTreamentDoneFragment;

import app.dialog.LocationGuideListener;

public class StatusFilterListener implements LocationGuideListener {

    public final IxtetiaTreamentDoneFragment fragment;

    public StatusFilterListener(IxtetiaTreamentDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle args) {
        // A dialog closed without confirming leaves the filter as it was.
        if (confirmed) {
            int status = args.getInt("position");
            // Position 0 selects ALL, 1 selects DONE and 2 selects CANCELED, and any other
            // position is ignored. Picking the filter already in use skips refreshList, so
            // choosing DONE while DONE is active sends no reload.
            switch (status) {
                case 0:
                    if (!TextUtils.equals(fragment.statusFilter, "ALL")) {
                        fragment.statusFilter = "ALL";
                        fragment.refreshList(true);
                    }
                    break;
                case 1:
                    if (!TextUtils.equals(fragment.statusFilter, "DONE")) {
                        fragment.statusFilter = "DONE";
                        fragment.refreshList(true);
                    }
                    break;
                case 2:
                    if (!TextUtils.equals(fragment.statusFilter, "CANCELED")) {
                        fragment.statusFilter = "CANCELED";
                        fragment.refreshList(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
