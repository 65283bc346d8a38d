/*
 * Starts the next load when the endless-scroll base class, driven by the grid's layout manager,
 * calls onLoadMore; the load itself is left to the fragment's reload method.
 */
package app.insight.design;

import androidx.recyclerview.widget.GridLayoutManager;

import app.client.android.core.ui.paging.EndlessScrollListener;

public final class InsightPostsPagingListener extends EndlessScrollListener {

    public final DesignInsightFragment fragment;

    public InsightPostsPagingListener(GridLayoutManager layoutManager, DesignInsightFragment fragment) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.reload();
    }
}
