/*
 * Flips a bottom sheet between collapsed and expanded each time the filter sheet reports a
 * dismissal.
 */
package app.filter.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggler implements SearchFilterSheet.DismissListener {
    public final BottomSheetBehavior<?> behavior;

    @Override
    public void onDismissed() {
        // Collapsed (4) becomes expanded (3); any other state, hidden or dragging included,
        // becomes collapsed.
        if (behavior.getState() == 4) {
            behavior.setState(3);
        } else {
            behavior.setState(4);
        }

    }

    public BottomSheetToggler(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }
}
