/*
 * Applies a post-type choice from the insight filter bottom sheet: a new type is stored in the
 * view model and paging restarts at page 1, and the sheet is dismissed either way.
 */
package app.insight.design;

import app.data.model.ItemClickListener;
import app.type.PostAction;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTypeSelectListener implements ItemClickListener {
    public final InsightFilterBottomSheet dialog;

    public FilterTypeSelectListener(InsightFilterBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        PostAction type = (PostAction) obj;
        Intrinsics.checkNotNullParameter(type, "obj");
        // PostAction values compare by reference; picking the type already selected only dismisses
        // the sheet.
        if (InsightFilterBottomSheet.viewModelOf(dialog).selectedTypeLive.getValue() != type) {
            InsightPostsViewModel viewModel = dialog.getViewModel();
            Intrinsics.checkNotNullParameter(type, "type");
            viewModel.selectedType.setValue(type);
            // Restart paging from the first page
            viewModel.pageRequest.setValue(1);
        }

        dialog.dismiss();
    }
}
