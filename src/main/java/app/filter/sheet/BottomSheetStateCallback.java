/*
 * Relays bottom sheet state changes to the static FilterBottomSheetFragment.callbacks listener,
 * and dismisses the owning fragment when the sheet is hidden.
 */
package app.filter.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Its resources are read when the sheet expands, so it must still be attached then.
     */
    public final FilterBottomSheetFragment dialog;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // 3, 4 and 5 are BottomSheetBehavior's expanded, collapsed and hidden states. Every other
        // state, such as dragging, settling or half expanded, falls to the default and reports
        // onSheetDismissed.
        switch(newState) {
            case 3:
                // The listener is static and shared, and a null one just skips the report.
                // Expanding passes the expanded top margin in pixels.
                FilterBottomSheetFragment.FilterSheetCallbacks sheetCallbacks = FilterBottomSheetFragment.callbacks;
                if (sheetCallbacks != null) {
                    sheetCallbacks.onSheetStateChanged(dialog.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_expanded));
                }
                break;
            case 4:
                sheetCallbacks = FilterBottomSheetFragment.callbacks;
                if (sheetCallbacks != null) {
                    sheetCallbacks.onSheetReady();
                }
                break;
            case 5:
                // Hidden dismisses the fragment and sends no callback.
                dialog.dismiss();
                break;
            default:
                sheetCallbacks = FilterBottomSheetFragment.callbacks;
                if (sheetCallbacks != null) {
                    sheetCallbacks.onSheetDismissed();
                }
        }

    }

    public BottomSheetStateCallback(FilterBottomSheetFragment dialog) {
        super();
        this.dialog = dialog;
    }
}
