// Local stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
// Keeps the set of selected keys of a RecyclerView's items. A tap on an item toggles it (a tap on an unselected
// item selects it only while something is selected, or when the tap is in the item's selection hotspot); in single
// mode selecting one key drops the others. Changed rows are rebound through the adapter.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionTracker<K> {

    /** Decides which keys may change state, and whether more than one may be selected. */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;
    private final Set<K> selection = new LinkedHashSet<>();

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     final ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        onTap(detailsLookup.getItemDetails(e), e);
                        return false;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private void onTap(ItemDetailsLookup.ItemDetails<K> details, MotionEvent e) {
        if (details == null || details.getSelectionKey() == null) {
            return;
        }
        K key = details.getSelectionKey();
        if (isSelected(key)) {
            deselect(key);
        } else if (hasSelection() || details.inSelectionHotspot(e)) {
            select(key);
        }
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /** Selects key (dropping the others unless the predicate allows several); false if nothing changed. */
    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && !predicate.canSetStateAtPosition(position, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(selection)) {
                deselect(other);
            }
        }
        selection.add(key);
        notifyItem(key);
        return true;
    }

    /** Deselects key; false if it was not selected or may not change. */
    public boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.remove(key);
        notifyItem(key);
        return true;
    }

    /** Deselects everything; false if nothing was selected. */
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> old = new ArrayList<>(selection);
        selection.clear();
        for (K key : old) {
            notifyItem(key);
        }
        return true;
    }

    private void notifyItem(K key) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    /** Builds a tracker for one RecyclerView. */
    public static final class Builder<K> {

        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
