package app.contact.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.LoadMoreBinding;

/**
 * Header or footer row for a paged list, showing the LoadMoreBinding layout.
 */
public final class ProgressLoadStateAdapter extends LoadStateAdapter<ProgressViewHolder> {
    @Override
    public void onBindViewHolder(ProgressViewHolder progressViewHolder, LoadState loadState) {
        ProgressViewHolder progressViewHolder2 = progressViewHolder;
        Intrinsics.checkNotNullParameter(progressViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(loadState, "state");
        boolean z = loadState instanceof LoadState.Loading;
        LoadMoreBinding loadMoreBinding = (LoadMoreBinding) progressViewHolder2.binding;
        View root = loadMoreBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Uses View.VISIBLE (0) while a page is loading and View.INVISIBLE (4) for any other
        // state. An invisible row still takes up its space.
        root.setVisibility(z ? 0 : 4);
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup viewGroup, LoadState loadState) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // The same holder type is returned for every load state.
        return new ProgressViewHolder(viewGroup);
    }
}
