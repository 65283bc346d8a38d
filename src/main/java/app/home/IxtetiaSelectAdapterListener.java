/*
 * Passes a ResultCallback result to HomeFragment2.observeSearchResults with the id, the index and
 * the next page number.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list.ResultCallback;

public final class IxtetiaSelectAdapterListener implements ResultCallback {
    public final HomeFragment2 fragment;

    public IxtetiaSelectAdapterListener(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResult(int index, String ixtetiaId, int page) {
        Intrinsics.checkNotNullParameter(ixtetiaId, "ixtetiaId");
        // page + 1 requests the following page: a callback for page 2 asks for page 3.
        HomeFragment2.observeSearchResults(this.fragment, ixtetiaId, index, page + 1);
    }
}
