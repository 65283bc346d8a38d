/*
 * Watches a RecyclerView's scrolling and fires onLoadMore once when the visible rows come near the
 * last item. On each scroll it takes the first visible adapter position from whichever known
 * layout manager is in use, adds the number of attached child views and the threshold, and
 * compares the sum with the item count. After a load fires, loadingDone blocks further calls until
 * outside code sets it back to false, usually once the new data has arrived.
 */
package app.client.android.core.ui.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Set to true as soon as onLoadMore runs and never cleared here, so one approach to the end
     * requests only one load until the owner re-arms the listener.
     */
    public boolean loadingDone;
    /**
     * Extra rows of slack before the end. With 20 items, 4 attached children and threshold 1, a
     * first visible position of 15 gives 4 + 15 + 1 = 20, which is not below 20, so a load fires;
     * at position 14 the sum is 19 and nothing happens.
     */
    public int threshold = 1;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisiblePosition;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // No check is made while a load is outstanding or while the layout manager holds no items.
        if (!this.loadingDone && this.layoutManager.getItemCount() > 0) {
            boolean shouldLoadMore = true;
            RecyclerView.LayoutManager manager = this.layoutManager;
            if (manager instanceof GridLayoutManager) {
                firstVisiblePosition = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one first position per span, and only the first span's
                // entry is used.
                firstVisiblePosition = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)[0];
            } else {
                // Any other layout manager counts as position 0, so only the child count and the
                // threshold decide.
                firstVisiblePosition = 0;
            }
            // Load more once the visible range comes within the threshold of the last item.
            if (recyclerView.getChildCount() + firstVisiblePosition + this.threshold < this.layoutManager.getItemCount()) {
                shouldLoadMore = false;
            }
            if (shouldLoadMore) {
                onLoadMore();
                this.loadingDone = true;
            }
        }
    }
}
