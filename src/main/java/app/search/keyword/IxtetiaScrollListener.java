package app.search.keyword;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.client.android.core.ui.paging.EndlessScrollListener;

/**
 * Paging listener that asks the view model for the next page of nailists.
 */
public final class IxtetiaScrollListener extends EndlessScrollListener {
    public final SearchIxtetiaByKeywordFragment fragment;

    public IxtetiaScrollListener(SearchIxtetiaByKeywordFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
        Intrinsics.checkNotNullExpressionValue(layoutManager, "!!");
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested once the view model state says no more pages exist.
        if (this.fragment.getSearchViewModel().canLoadMore) {
            SearchIxtetiaByKeywordFragment fragment = this.fragment;
            SearchViewModel viewModel = fragment.getSearchViewModel();
            // The page advances before the request so that the request fetches the next page, for
            // example page 2 after page 1. It stays advanced even if the request fails.
            viewModel.page++;
            // With false, no ixtetia limit is sent, so the request uses the endpoint without
            // suggestions. Each load adds a new observer tied to the view lifecycle.
            viewModel.searchKeywords(false).observe(fragment.getViewLifecycleOwner(), result -> SearchIxtetiaByKeywordFragment.onIxtetiaPageLoaded(fragment, result));
        }
    }
}
