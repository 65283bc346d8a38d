/*
 * Reacts to each combined paging load state of DesignListFragment by updating its views. The
 * binding's rootView is visible while loading and gone otherwise. Once no load is running, the
 * empty text is shown and the list hidden when the adapter has no items, or the reverse; otherwise
 * the empty text is hidden. Any load error is passed to the fragment's showErrorOptional.
 */
package app.customer.design;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.BindingAdapters;

import app.ui.binding2.CustomerListDesignsBinding;

public final class LoadStateListener extends Lambda implements Function1 {

    public final DesignListFragment owner;

    public LoadStateListener(DesignListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        CombinedLoadStates state = (CombinedLoadStates) param;
        Intrinsics.checkNotNullParameter(state, "state");
        ViewBinding binding = this.owner.binding;
        // The fragment's binding must be non-null, so this must run only while the fragment's view
        // exists; otherwise checkNotNull throws.
        Intrinsics.checkNotNull(binding);
        View loadingView = ((CustomerListDesignsBinding) binding).rootView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
        boolean isLoading = BindingAdapters.isLoading(state);
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        boolean isEmpty;
        if (BindingAdapters.isNotLoading(state)) {
            PagingDataAdapter adapter = this.owner.getPagingAdapter();
            // A null adapter counts as not empty, so the list stays visible and the empty text
            // stays hidden.
            isEmpty = adapter != null && adapter.getItemCount() == 0;
            ViewBinding emptyBinding = this.owner.binding;
            Intrinsics.checkNotNull(emptyBinding);
            View emptyView = ((CustomerListDesignsBinding) emptyBinding).emptyText;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.tvNoData");
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ViewBinding listBinding = this.owner.binding;
            Intrinsics.checkNotNull(listBinding);
            View listView = ((CustomerListDesignsBinding) listBinding).recyclerView;
            Intrinsics.checkNotNullExpressionValue(listView, "binding.rvDesigns");
            listView.setVisibility(isEmpty ^ true ? View.VISIBLE : View.GONE);
        } else {
            binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            loadingView = ((CustomerListDesignsBinding) binding).emptyText;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.tvNoData");
            loadingView.setVisibility(View.GONE);
        }

        // Checked after either branch above, so an error is reported whether or not loading is
        // still in progress, always with false as the second argument.
        Exception error = BindingAdapters.getLoadError(state);
        if (error != null) {
            owner.showErrorOptional(error, false);
        }

        return Unit.INSTANCE;
    }
}
