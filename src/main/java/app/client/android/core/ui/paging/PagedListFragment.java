/*
 * Base fragment for an endlessly paged list in a RecyclerView. Subclasses supply the recycler
 * view, the adapter through setAdapter2, item binding and loadNextPage. onBindingCreated attaches
 * a ScrollTrigger that calls loadNextPage near the end of the list. Results come back through
 * setItems for a whole list and appendItems for a further page. A batch of fewer than 12 items is
 * treated as the last page, which detaches the listener and hides the adapter footer; a full batch
 * re-arms the listener and shows the footer.
 */
package app.client.android.core.ui.paging;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.BindingFragment;
import app.data.model.BindingListAdapter;
import app.data.model.DiffItem;
import app.data.model.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PagedListFragment<T extends DiffItem<T>, B extends ViewDataBinding> extends BindingFragment<B> {
    public BindingListAdapter<T> adapter;
    /**
     * Set to true by ScrollTrigger just before it requests a page, and cleared when appendItems
     * receives the result.
     */
    public boolean loadingMore;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public int page = 1;
    /**
     * When true, the next full-size batch in appendItems at once requests one more page and then
     * clears this flag.
     */
    public boolean pendingRefresh;
    /**
     * Count of outstanding counted loads; setItems lowers it by one but never below zero.
     */
    public int pendingLoads;
    public boolean refreshing;
    public EndlessScrollListener scrollTrigger;

    public final ItemClickListener<T> itemListener = new ItemClickListener<T>() {
        @Override // app.data.model.ItemClickListener
        public void onItemClick(T item, int position) {
            Intrinsics.checkNotNullParameter(item, "obj");
            PagedListFragment.this.bindItem(item, position);
        }
    };

    public final boolean isInitialLoading() {
        // True while nothing is shown yet on page 1, or while any counted load is still
        // outstanding.
        return (getAdapter().getCurrentList().isEmpty() && this.page == 1) || this.pendingLoads > 0;
    }

    public abstract void bindItem(T item, int position);

    @Override // app.data.model.BindingFragment
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final void stopLoadMore() {
        EndlessScrollListener endlessScrollListener = this.scrollTrigger;
        if (endlessScrollListener != null) {
            getRecyclerView().removeOnScrollListener(endlessScrollListener);
        }
        BindingListAdapter<T> adapter = getAdapter();
        // Hiding the footer drops the count by one if a footer was shown, and the removed row's
        // index equals the new count: 13 rows become 12, so position 12 is reported removed. If no
        // footer was shown, nothing is notified.
        int countBefore = adapter.getItemCount();
        adapter.setHasFooter(false);
        if (adapter.getItemCount() < countBefore) {
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    public final BindingListAdapter<T> getAdapter() {
        BindingListAdapter<T> bindingListAdapter = this.adapter;
        if (bindingListAdapter != null) {
            return bindingListAdapter;
        }
        // Reading the adapter before setAdapter2 has run throws here; the following throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public abstract RecyclerView getRecyclerView();

    public void setupAdapter() {
        getAdapter().itemClickListener = this.itemListener;
        getAdapter();
        getRecyclerView().setAdapter(getAdapter());
    }

    @Override // app.data.model.BindingFragment
    public void onBindingCreated(B b) {
        Intrinsics.checkNotNullParameter(b, "binding");
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        // Throws if no layout manager is set yet, so one must be in place before the binding is
        // created.
        Intrinsics.checkNotNull(layoutManager);
        ScrollTrigger trigger = new ScrollTrigger(this, layoutManager);
        recyclerView2.addOnScrollListener(trigger);
        // A null item animator turns off RecyclerView's change animations for this list.
        recyclerView.setItemAnimator(null);
        this.scrollTrigger = trigger;
    }

    public abstract void loadNextPage();

    @Override // androidx.fragment.app.Fragment, app.data.model.BindingFragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Synchronized on the fragment, like setItems, so two results never merge into the list at the
     * same time.
     */
    public final synchronized void appendItems(ArrayList<T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Re-arms the trigger before the merge so that a later scroll near the end can request
        // another page.
        resetScrollTrigger();
        this.loadingMore = false;
        if (!items.isEmpty()) {
            // Builds a new list of the shown items followed by the new ones and submits that whole
            // list to the adapter.
            ArrayList combined = new ArrayList(getAdapter().getCurrentList());
            combined.addAll(items);
            getAdapter().submitList(combined);
            // Page size rule: a batch of 12 keeps paging on, and a batch of 11 ends it.
            if (items.size() < 12) {
                stopLoadMore();
            } else {
                enableLoadMore();
                if (this.pendingRefresh) {
                    loadNextPage();
                    this.pendingRefresh = false;
                }
            }
        } else {
            // An empty batch also ends paging.
            stopLoadMore();
        }
    }

    public final void resetScrollTrigger() {
        EndlessScrollListener endlessScrollListener = this.scrollTrigger;
        if (endlessScrollListener != null) {
            endlessScrollListener.loadingDone = false;
        }
    }

    public final synchronized void setItems(ArrayList<T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        int i = this.pendingLoads;
        if (i > 0) {
            this.pendingLoads = i - 1;
        }
        // Replaces the whole list, applying the same 12-item rule as appendItems.
        getAdapter().submitList(items);
        if (items.size() < 12) {
            stopLoadMore();
        } else {
            enableLoadMore();
        }
    }

    public final void enableLoadMore() {
        EndlessScrollListener endlessScrollListener = this.scrollTrigger;
        if (endlessScrollListener != null) {
            // Removing the listener before adding it keeps it from being registered twice when it
            // is already attached.
            getRecyclerView().removeOnScrollListener(endlessScrollListener);
            getRecyclerView().addOnScrollListener(endlessScrollListener);
            endlessScrollListener.loadingDone = false;
        }
        getAdapter().setHasFooter(true);
    }

    /**
     * Must run before setupAdapter or any other call that reads the adapter.
     */
    public final void setAdapter2(BindingListAdapter<T> bindingListAdapter) {
        Intrinsics.checkNotNullParameter(bindingListAdapter, "<set-?>");
        this.adapter = bindingListAdapter;
    }
}
