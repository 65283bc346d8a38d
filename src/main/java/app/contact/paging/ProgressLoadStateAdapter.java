/*
 * Supplies the footer row for a paged list. It creates a progress row, and on each bind it shows
 * that row's view only while the load state is Loading.
 */
package app.contact.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.LoadMoreBinding;

public final class ProgressLoadStateAdapter extends LoadStateAdapter<ProgressViewHolder> {
    @Override
    public void onBindViewHolder(ProgressViewHolder holder, LoadState loadState) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(loadState, "state");
        boolean isLoading = loadState instanceof LoadState.Loading;
        LoadMoreBinding loadMoreBinding = (LoadMoreBinding) holder.binding;
        View root = loadMoreBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Visible while a page is loading and invisible for any other state. An invisible row
        // still takes up its space.
        root.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new ProgressViewHolder(parent);
    }
}
