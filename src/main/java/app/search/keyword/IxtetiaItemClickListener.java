/*
 * Bridges the list adapter's SearchIxtetiaClickListener interface to
 * SearchIxtetiaByKeywordFragment.onIxtetiaSelected, using the fragment held since construction.
 */
package app.search.keyword;

import app.ui.list.IxtetiaListAdapter2.SearchIxtetiaClickListener;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;

/**
 * Adapter-side click hook that passes the tapped ixtetia to the fragment.
 */
public final class IxtetiaItemClickListener implements SearchIxtetiaClickListener {
    public final SearchIxtetiaByKeywordFragment fragment;

    public IxtetiaItemClickListener(SearchIxtetiaByKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIxtetiaClick(SearchIxtetiaItem item) {
        // A null item throws here, so the fragment only ever receives a non-null
        // SearchIxtetiaItem.
        Intrinsics.checkNotNullParameter(item, "item");
        this.fragment.onIxtetiaSelected(item);
    }
}
