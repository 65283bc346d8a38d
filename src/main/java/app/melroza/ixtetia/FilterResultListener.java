/*
 * Applies the picker's choice to MelroZaIxtetiaFragment's reservation filter. Positions 0 to 2 map
 * to the HISTORY, DONE and CANCELED strings stored in filterStatus, and updateFilterButton runs
 * only when that string actually changes. onSkip does nothing beyond its null check.
 */
package app.melroza.ixtetia;

import android.os.Bundle;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LocationGuideListener;
import app.type.ReservationState;

public final class FilterResultListener implements LocationGuideListener {
    public final MelroZaIxtetiaFragment fragment;

    public FilterResultListener(MelroZaIxtetiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean requester, Bundle result) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(result, "result");

        if (requester) {
            // A Bundle without "position" yields 0, which selects History. Any value other than 0,
            // 1 or 2 falls through the switch and changes nothing.
            int index = result.getInt("position");
            switch (index){
                case 0: // History
                    // TextUtils.equals accepts nulls, so a null filterStatus counts as different
                    // and is replaced.
                    if (!TextUtils.equals(fragment.filterStatus, ReservationState.HISTORY.toString())) {
                        fragment.filterStatus = ReservationState.HISTORY.toString();
                        fragment.updateFilterButton();
                    }
                    break;
                case 1: // Done
                    if (!TextUtils.equals(fragment.filterStatus, ReservationState.DONE.toString())) {
                        fragment.filterStatus = ReservationState.DONE.toString();
                        fragment.updateFilterButton();
                    }
                    break;
                case 2: // Canceled
                    if (!TextUtils.equals(fragment.filterStatus, ReservationState.CANCELED.toString())) {
                        fragment.filterStatus = ReservationState.CANCELED.toString();
                        fragment.updateFilterButton();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSkip(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
