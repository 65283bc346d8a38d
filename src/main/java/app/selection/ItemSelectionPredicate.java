/*
 * Selection rule for Long keys that allows several selected items only when built with multiSelect
 * true.
 */
package app.selection;

import androidx.recyclerview.selection.SelectionTracker;

public final class ItemSelectionPredicate extends SelectionTracker.SelectionPredicate<Long> {
    public final boolean multiSelect;

    public ItemSelectionPredicate(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public boolean canSelectMultiple() {
        return this.multiSelect;
    }

    @Override
    public boolean canSetStateForKey(Long key, boolean nextState) {
        // No key or position is ever refused, whether it is being selected or cleared.
        return true;
    }

    @Override
    public boolean canSetStateAtPosition(int position, boolean nextState) {
        return true;
    }
}
