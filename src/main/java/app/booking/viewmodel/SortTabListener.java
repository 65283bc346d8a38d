package app.booking.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.LocationGuideListener;

import kotlin.jvm.internal.Intrinsics;

public final class SortTabListener implements LocationGuideListener {

    public final IxtetiaHistoryFragment viewModel;

    public SortTabListener(IxtetiaHistoryFragment ixtetiaHistoryFragment) {
        this.viewModel = ixtetiaHistoryFragment;
    }

    @Override // app.dialog.LocationGuideListener
    public void onConfirm(String str, boolean z, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // Only a confirmed choice changes the filter: positions 0, 1 and 2 select history, done
        // and canceled, and any other position is ignored.
        if (z) {
            int i = bundle.getInt("position");
            if (i == 0) {
                // refreshFilterLabel runs only when the filter actually changes, so reselecting
                // the current choice does nothing.
                if (!TextUtils.equals(viewModel.statusFilter, viewModel.STATUS_HISTORY)) {
                    viewModel.statusFilter = viewModel.STATUS_HISTORY;
                    viewModel.refreshFilterLabel();
                }
            } else if (i == 1) {
                if (!TextUtils.equals(viewModel.statusFilter, viewModel.STATUS_DONE)) {
                    viewModel.statusFilter = viewModel.STATUS_DONE;
                    viewModel.refreshFilterLabel();
                }
            } else if (i == 2 && !TextUtils.equals(viewModel.statusFilter, viewModel.STATUS_CANCELED)) {
                viewModel.statusFilter = viewModel.STATUS_CANCELED;
                viewModel.refreshFilterLabel();
            }
        }
    }

    @Override // app.dialog.LocationGuideListener
    public void onSkip(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
    }
}
