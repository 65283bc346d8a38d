/*
 * Keeps the list's scroll position steady as conversations arrive or reorder. It reapplies the
 * fragment's saved layoutState when rows are inserted at the top or a single row moves. It reads
 * the fragment's binding, so it must only fire while the view exists.
 */
package app.chat.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.util.BindingAdapters;

final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    private final ChatListFragment fragment;

    ScrollToTopObserver(
            ChatListFragment fragment
    ) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(
            int positionStart,
            int itemCount
    ) {
        super.onItemRangeInserted(positionStart, itemCount);

        // Only inserts starting at the top restore the state; an appended page starting at, say,
        // position 20 leaves scrolling alone.
        if (positionStart == 0) {
            RecyclerView rv = fragment.binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "binding.recyclerview");
            BindingAdapters.restoreScrollState(rv, fragment.layoutState);
        }
    }

    @Override
    public void onItemRangeMoved(
            int fromPosition,
            int toPosition,
            int itemCount
    ) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);

        // Only single-row moves, such as one conversation jumping to the top, restore the state; a
        // move of several rows does not.
        if (itemCount == 1) {
            RecyclerView rv = fragment.binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "binding.recyclerview");
            BindingAdapters.restoreScrollState(rv, fragment.layoutState);
        }
    }
}
