/*
 * Applies the sort chosen in a dialog to IxtetiaRequestFragment. Position 0 switches from
 * ascending to descending order by actionDate, and any other position switches from descending to
 * ascending by bookingDate. Either change reloads the bookings.
 */
package app.booking.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.LocationGuideListener;

import kotlin.jvm.internal.Intrinsics;

public final class DateSortTabListener implements LocationGuideListener {

    public final IxtetiaRequestFragment fragment;

    public DateSortTabListener(IxtetiaRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.dialog.LocationGuideListener
    public void onConfirm(String tag, boolean confirmed, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(bundle, "result");
        if (confirmed) {
            // A switch happens only from the opposite order. Picking the order already set, or
            // confirming while sortOrder holds some other value, does nothing.
            if (bundle.getInt("position") == 0) {
                if (TextUtils.equals(fragment.sortOrder, "asc")) {
                    fragment.sortOrder = "des";
                    fragment.sortField = "actionDate";
                    fragment.refreshBookings(true, 0L);
                    return;
                }
                return;
            } else if (TextUtils.equals(fragment.sortOrder, "des")) {
                fragment.sortOrder = "asc";
                fragment.sortField = "bookingDate";
                fragment.refreshBookings(true, 0L);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override // app.dialog.LocationGuideListener
    public void onSkip(String tag) {
        // Skipping the dialog changes nothing.
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
