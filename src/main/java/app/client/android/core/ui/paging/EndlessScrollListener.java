package app.client.android.core.ui.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls onLoadMore once when scrolling nears the end, then stays quiet until loadingDone is
 * cleared.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    public boolean loadingDone;
    public int threshold = 1;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager2) {
        Intrinsics.checkNotNullParameter(layoutManager2, "layoutManager");
        this.layoutManager = layoutManager2;
    }

    public abstract void onLoadMore();

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        // An empty list never triggers a load.
        if (!this.loadingDone && this.layoutManager.getItemCount() > 0) {
            boolean z = true;
            RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
            if (layoutManager2 instanceof GridLayoutManager) {
                i3 = ((GridLayoutManager) layoutManager2).findFirstVisibleItemPosition();
            } else if (layoutManager2 instanceof LinearLayoutManager) {
                i3 = ((LinearLayoutManager) layoutManager2).findFirstVisibleItemPosition();
            } else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
                // Staggered grids report the first visible item of the first span only.
                i3 = ((StaggeredGridLayoutManager) layoutManager2).findFirstVisibleItemPositions(null)[0];
            } else {
                i3 = 0;
            }
            // Load more once the visible range comes within the threshold of the last item.
            if (recyclerView.getChildCount() + i3 + this.threshold < this.layoutManager.getItemCount()) {
                z = false;
            }
            if (z) {
                onLoadMore();
                this.loadingDone = true;
            }
        }
    }
}
