/*
 * Links the scroll check to a PagedListFragment: when the end of the list is near, it marks the
 * fragment as loading more and asks it for the next page.
 */
package app.client.android.core.ui.paging;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTrigger extends EndlessScrollListener {
    public final PagedListFragment fragment;

    public ScrollTrigger(PagedListFragment pagedListFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = pagedListFragment;
        Intrinsics.checkNotNullExpressionValue(layoutManager, "!!");
    }

    @Override // app.client.android.core.ui.paging.EndlessScrollListener
    public void onLoadMore() {
        // The flag is set before the request, so it already reads true while loadNextPage runs.
        this.fragment.loadingMore = true;
        this.fragment.loadNextPage();
    }
}
