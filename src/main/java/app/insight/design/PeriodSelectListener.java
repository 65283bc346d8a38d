/*
 * Applies a statistics-period choice from the insight filter bottom sheet: a new period is stored
 * in the view model and paging restarts at page 1, and the sheet is dismissed either way.
 */
package app.insight.design;

import app.data.model.ItemClickListener;

import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodSelectListener implements ItemClickListener {
    public final InsightFilterBottomSheet dialog;

    public PeriodSelectListener(InsightFilterBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        PostStatisticPeriod period = (PostStatisticPeriod) obj;
        Intrinsics.checkNotNullParameter(period, "obj");
        // Periods are model objects, so they are compared with equals rather than by reference;
        // choosing an equal period only dismisses the sheet.
        if (!Intrinsics.areEqual(InsightFilterBottomSheet.viewModelOf(dialog).selectedPeriodLive.getValue(), period)) {
            InsightPostsViewModel viewModel = dialog.getViewModel();
            Intrinsics.checkNotNullParameter(period, "period");
            viewModel.selectedPeriod.setValue(period);
            // Restart paging from the first page
            viewModel.pageRequest.setValue(1);
        }

        dialog.dismiss();
    }
}
