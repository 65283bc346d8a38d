/*
 * Reacts to state changes of the memo bottom sheet. The keyboard is hidden whenever the sheet is
 * moving, and the host is dismissed once the sheet is hidden. Slide offsets are ignored after the
 * null check.
 */
package app.booking.memo;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MemoBottomSheetFragment host;

    public SheetStateCallback(final MemoBottomSheetFragment host) {
        this.host = host;
    }

    @Override
    public void onSlide(final View bottomSheet, final float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(final View bottomSheet, final int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // Expanded (3) and collapsed (4) need nothing; hidden (5) also closes the sheet
        if (newState != 3 && newState != 4) {
            // Any other state, such as dragging (1), settling (2) or half-expanded (6), only hides
            // the keyboard.
            if (newState != 5) {
                host.hideKeyboard(null);
            } else {
                // The keyboard is hidden before dismissal so it does not stay open after the sheet
                // closes.
                host.hideKeyboard(null);
                host.dismiss();
            }
        }
    }
}
