package app.selection;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * Allows every key and position. Only the choice between single and multiple selection varies.
 */
public final class ItemSelectionPredicate extends SelectionTracker.SelectionPredicate<Long> {
    public final boolean multiSelect;

    public ItemSelectionPredicate(boolean z) {
        this.multiSelect = z;
    }

    @Override
    public boolean canSelectMultiple() {
        return this.multiSelect;
    }

    @Override
    public boolean canSetStateForKey(Long l, boolean z) {
        return true;
    }

    @Override
    public boolean canSetStateAtPosition(int i, boolean z) {
        return true;
    }
}
