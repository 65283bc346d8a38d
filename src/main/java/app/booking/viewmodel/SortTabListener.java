/*
 * Applies a status filter picked in a dialog to IxtetiaHistoryFragment. Positions 0, 1 and 2
 * select STATUS_HISTORY, STATUS_DONE and STATUS_CANCELED, and the fragment's label is refreshed
 * only when the filter actually changes.
 */
package app.booking.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.LocationGuideListener;

import kotlin.jvm.internal.Intrinsics;

public final class SortTabListener implements LocationGuideListener {

    public final IxtetiaHistoryFragment fragment;

    public SortTabListener(IxtetiaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.dialog.LocationGuideListener
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // Unconfirmed results, and positions other than 0 to 2, leave the filter and the label
        // untouched.
        if (confirmed) {
            int position = bundle.getInt("position");
            if (position == 0) {
                // TextUtils.equals treats two nulls as equal, so a null filter is compared without
                // throwing.
                if (!TextUtils.equals(fragment.statusFilter, fragment.STATUS_HISTORY)) {
                    fragment.statusFilter = fragment.STATUS_HISTORY;
                    fragment.refreshFilterLabel();
                }
            } else if (position == 1) {
                if (!TextUtils.equals(fragment.statusFilter, fragment.STATUS_DONE)) {
                    fragment.statusFilter = fragment.STATUS_DONE;
                    fragment.refreshFilterLabel();
                }
            } else if (position == 2 && !TextUtils.equals(fragment.statusFilter, fragment.STATUS_CANCELED)) {
                fragment.statusFilter = fragment.STATUS_CANCELED;
                fragment.refreshFilterLabel();
            }
        }
    }

    @Override // app.dialog.LocationGuideListener
    public void onSkip(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
