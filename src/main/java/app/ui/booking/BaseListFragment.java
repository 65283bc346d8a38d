/*
 * Base for paged list screens: it inflates a layout with a RecyclerView, attaches the layout
 * manager a subclass picks, and adds a scroll listener that calls onLoadMore when the user nears
 * the end. A subclass fills the list with replaceItems for the first page and appendItems for
 * later pages. Each of these shows or removes the load-more footer by comparing the page length
 * with getPageSize. The items list, the scroll listener's loading flag and pendingLoadMore are
 * shared between the listener and these two methods. The subclass must assign adapter before
 * setupAdapter, replaceItems or appendItems, since those use it without a null check.
 */
package app.ui.booking;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.ui.list.BaseListAdapter;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

public abstract class BaseListFragment<T> extends BaseFragment {

    public boolean hasMore = false;
    /**
     * Together with an empty items list, the value 1 makes isEmptyStateVisible return true.
     */
    public int loadState = 1;
    /**
     * Decremented by each replaceItems call; any positive value makes isEmptyStateVisible true.
     */
    public int pendingRequests = 0;
    /**
     * The same list object is handed to the adapter, so it changes in place rather than being
     * replaced.
     */
    public ArrayList<T> items = new ArrayList<T>();
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public BaseListAdapter<T> adapter;
    public EndlessScrollListener scrollListener;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Set by the scroll listener when isLoadMoreEnabled is true; appendItems consumes it after a
     * full page arrives.
     */
    public boolean pendingLoadMore = false;

    /**
     * Set true by the scroll listener when it requests a page, and cleared again in appendItems.
     */
    public boolean loadingMore = false;

    /**
     * Runs when a later page arrives; it clears both loading flags first so the scroll listener
     * can fire again. With a page size of 12, a page of 12 items keeps the footer, while a page of
     * 5 or an empty or null page removes it and stops further paging.
     */
    public synchronized void appendItems(ArrayList<T> newItems) {
        resetLoadingFlag();
        loadingMore = false;
        if (newItems != null && !newItems.isEmpty()) {
            int startPos = items.size();
            items.addAll(newItems);
            // Points the adapter at the shared list again before notifying it of the inserted
            // range.
            adapter.items = items;
            adapter.notifyItemsInserted(startPos, newItems.size());
            if (newItems.size() < getPageSize()) {
                removeLoadMoreFooter();
            } else {
                showLoadMoreFooter();
                // A load requested while the previous page was in flight runs now; the flag is
                // cleared only after the call.
                if (pendingLoadMore) {
                    onLoadMore();
                    pendingLoadMore = false;
                }
            }
            return;
        }
        removeLoadMoreFooter();
    }

    /**
     * Page length that counts as full; any shorter page is taken as the last one.
     */
    public int getPageSize() {
        return 12;
    }

    /**
     * Splits the list into two in their original order: bookable items first and all others
     * second. An empty input gives two empty lists.
     */
    public Pair<ArrayList<TopIxtetia>, ArrayList<TopIxtetia>> splitByAvailability(ArrayList<TopIxtetia> allItems) {
        ArrayList<TopIxtetia> availableItems = new ArrayList<TopIxtetia>();
        ArrayList<TopIxtetia> unavailableItems = new ArrayList<TopIxtetia>();
        for (TopIxtetia item : allItems) {
            if (item.isAvailableBooking()) {
                availableItems.add(item);
            } else {
                unavailableItems.add(item);
            }
        }
        return new Pair<ArrayList<TopIxtetia>, ArrayList<TopIxtetia>>(availableItems, unavailableItems);
    }

    public boolean isEmptyStateVisible() {
        // && binds tighter than ||, so this reads as (items empty and loadState is 1) or any
        // request pending.
        return items.isEmpty() && loadState == 1
                || pendingRequests > 0;
    }

    /**
     * Needs rootView to be inflated first. It builds a new layout manager and listener on each
     * call, and setItemAnimator(null) turns off change animations.
     */
    public void setupRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // The abstract listener has no abstract methods to fill in, so an empty anonymous subclass
        // is enough.
        scrollListener = new EndlessScrollListener(layoutManager) {
        };
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Does nothing until there is a view, an adapter and at least one item.
     */
    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }

        if (recyclerView.getAdapter() == null) {
            return;
        }

        int itemCount = recyclerView.getAdapter().getItemCount();

        if (itemCount > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void onItemClick(View view);

    public abstract void onLoadMore();

    /**
     * The adapter must already be assigned by the subclass; clicks are routed through
     * itemClickListener to onItemClick.
     */
    public void setupAdapter() {
        adapter.itemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Default false. When true, replaceItems asks for the next page right after a full first page,
     * and scrolling also marks pendingLoadMore.
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public int getLayoutRes() {
        return R.layout.fragment_base_list;
    }

    /**
     * Needs setupRecyclerView to have run, because scrollListener is dereferenced without a check.
     */
    public void resetLoadingFlag() {
        scrollListener.loading = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, but setupRecyclerView
        // still runs on every call.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getLayoutRes(),
                    container, false);
        }

        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void removeLoadMoreFooter() {
        // Detaching the listener stops further onLoadMore calls from scrolling.
        recyclerView.removeOnScrollListener(scrollListener);
        if (adapter != null) {
            adapter.setLoadMoreEnabled(false);
            // Reports a removal at the index getItemCount() returns after the footer has been
            // disabled.
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    public void showLoadMoreFooter() {
        if (scrollListener != null) {
            // Removing before adding keeps the listener from being registered twice; loading is
            // reset so the next scroll can trigger again.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            scrollListener.loading = false;
        }
        if (adapter != null) {
            adapter.setLoadMoreEnabled(true);
        }
    }

    /**
     * Replaces the whole list, for a first load or a refresh, and counts one pending request as
     * done. newItems must not be null because its size is read. With a page size of 12, 12 items
     * show the footer and, if load-more is enabled, request page two at once; 3 items remove the
     * footer.
     */
    public synchronized void replaceItems(ArrayList<T> newItems) {
        pendingRequests--;
        items.clear();
        items.addAll(newItems);
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Setting the adapter again rebinds the RecyclerView from scratch after the full data
        // change.
        recyclerView.setAdapter(adapter);
        if (newItems.size() < getPageSize()) {
            removeLoadMoreFooter();
        } else {
            showLoadMoreFooter();
            if (isLoadMoreEnabled()) {
                onLoadMore();
            }
        }
    }

    /**
     * Created when the fragment is constructed, so setupAdapter can hand it to the adapter.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };


    /**
     * An inner class so that it can set the enclosing fragment's loadingMore and pendingLoadMore
     * and call its onLoadMore. Only the typed field that matches the layout manager is non-null.
     */
    public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
        public GridLayoutManager gridLayoutManager;
        public StaggeredGridLayoutManager staggeredLayoutManager;
        public LinearLayoutManager linearLayoutManager;
        public RecyclerView.LayoutManager layoutManager;
        /**
         * Blocks repeat triggers until appendItems, showLoadMoreFooter or resetLoadingFlag clears
         * it.
         */
        public boolean loading = false;
        /**
         * How many rows before the end count as near enough to load.
         */
        public int visibleThreshold = 1;

        public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Any other
            // type is cast to StaggeredGridLayoutManager.
            if (layoutManager instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layoutManager;
            } else if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            } else {
                staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            if (loading) {
                return;
            }

            int itemCount = layoutManager.getItemCount();
            if (itemCount <= 0) {
                return;
            }

            int firstVisibleItem = 0;
            if (gridLayoutManager != null) {
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            } else if (linearLayoutManager != null) {
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            } else if (staggeredLayoutManager != null) {
                int[] firstVisibleItemPositions = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                // For a staggered grid only the first span's first visible position is used.
                firstVisibleItem = firstVisibleItemPositions[0];
            }

            // For example, with the first visible row at 20, 4 visible children and a threshold of
            // 1, the sum is 25. That triggers once the total is 25 or fewer.
            int visibleItemCount = view.getChildCount();
            int totalItemCount = itemCount;

            // Close to the end of the list: request the next page
            if ((visibleItemCount + firstVisibleItem + visibleThreshold) >= totalItemCount) {
                loadingMore = true;
                onLoadMore();
                if (isLoadMoreEnabled()) {
                    pendingLoadMore = true;
                }
                // Set after the call, so this listener issues no further requests until the flag
                // is reset.
                loading = true;
            }
        }
    }
}
