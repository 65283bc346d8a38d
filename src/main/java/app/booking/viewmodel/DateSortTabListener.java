package app.booking.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.LocationGuideListener;

import kotlin.jvm.internal.Intrinsics;

public final class DateSortTabListener implements LocationGuideListener {

    public final IxtetiaRequestFragment viewModel;

    public DateSortTabListener(IxtetiaRequestFragment ixtetiaRequestFragment) {
        this.viewModel = ixtetiaRequestFragment;
    }

    @Override // app.dialog.LocationGuideListener
    public void onConfirm(String str, boolean z, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // Position 0 sorts by actionDate descending and any other position by bookingDate
        // ascending.
        if (z) {
            // A reload happens only when the order flips, so picking the current order is a no-op;
            // if sortOrder holds neither value, no choice changes it.
            if (bundle.getInt("position") == 0) {
                if (TextUtils.equals(viewModel.sortOrder, "asc")) {
                    viewModel.sortOrder = "des";
                    viewModel.sortField = "actionDate";
                    viewModel.refreshBookings(true, 0L);
                    return;
                }
                return;
            } else if (TextUtils.equals(viewModel.sortOrder, "des")) {
                viewModel.sortOrder = "asc";
                viewModel.sortField = "bookingDate";
                viewModel.refreshBookings(true, 0L);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override // app.dialog.LocationGuideListener
    public void onSkip(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
    }
}
