/*
 * Applies a sort-order choice from the insight filter bottom sheet: a new order is stored in the
 * view model and paging restarts at page 1, and the sheet is dismissed either way.
 */
package app.insight.design;

import app.data.model.ItemClickListener;
import app.type.SortOrder;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSelectListener implements ItemClickListener {
    public final InsightFilterBottomSheet dialog;

    public OrderSelectListener(InsightFilterBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        SortOrder option = (SortOrder) obj;
        Intrinsics.checkNotNullParameter(option, "obj");
        // SortOrder values compare by reference; choosing the current order only dismisses the
        // sheet.
        if (InsightFilterBottomSheet.viewModelOf(dialog).selectedOrderLive.getValue() != option) {
            InsightPostsViewModel viewModel = dialog.getViewModel();
            Intrinsics.checkNotNullParameter(option, "option");
            viewModel.selectedOrder.setValue(option);
            // Restart paging from the first page
            viewModel.pageRequest.setValue(1);
        }

        dialog.dismiss();
    }
}
