package app.search.keyword;

import app.ui.list.FollowChangedListener;

/**
 * Refreshes the station adapter state whenever a follow state changes.
 */
public final class ReloadAction implements FollowChangedListener {
    public final SearchIxtetiaByKeywordFragment fragment;

    public ReloadAction(SearchIxtetiaByKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowChanged() {
        // The adapter state is looked up on each call, not cached here.
        SearchIxtetiaByKeywordFragment.getStationAdapterState(this.fragment).refresh();
    }
}
